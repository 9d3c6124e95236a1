/*
 * Shows the records that dbHelper.queryCasinosByLocation returns for the location picked in the
 * first spinner, together with a login button and up to five video thumbnail slots. onCreate
 * registers the back callback and appends an Online record to the inherited locations map.
 * onCreateView builds the binding, onViewCreated registers the menu handler and resets the
 * thumbnails, and onStart creates the adapter, fills the spinner and loads the list. updateList
 * turns the saved spinner position into a location record and queries by that record's timestamp.
 * Row taps come back to this fragment through TablePresenter, whose fragment ItemClickListener
 * uses as the navigation source.
 */
package app.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import activity.HostActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.betting.BettingRecord;
import app.home.listeners.MultiActionClickListener;
import app.home.listeners.OptionsMenuHandler;
import app.home.listeners.TableSpinnerListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galnerex.belsator.predictor2.MainActivity;
import com.galnerex.belsator.predictor2.R;
import com.google.android.gms.internal.play_billing.F0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import core.MenuProviderRegistry;

import databinding.PredictionLayoutBinding;

import fragment.BackPressCallback;
import fragment.ViewLifecycleOwner;

import format.HtmlFormatter;

import prefs.AppPrefs;


import menu.LiveDataObserver;
import menu.ObserverEntry;

import presenter.TablePresenter;

public class PredictionFragment extends BaseCasinoFragment {
    /**
     * Assigned in onCreateView only after every required view was found; the later lifecycle
     * methods reach views through it.
     */
    public PredictionLayoutBinding binding;

    /**
     * Replaced by a new kind 0 ListAdapter in every onStart; updateList writes its items.
     */
    public ListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ArrayAdapter spinnerAdapter=null;
    public long lastUpdate=0;

    /**
     * Added to the activity's back-press dispatcher in onCreate.
     */
    public final BackPressCallback backPressCallback = new BackPressCallback(this,2);
    /**
     * Serves both as the menu handler and as the key of its entry in the host's provider map.
     * Because it is final, onViewCreated finds and replaces the entry left by an earlier view.
     */
    public final OptionsMenuHandler clickHandler=new OptionsMenuHandler(1, this);
    /**
     * Becomes the adapter's listener. It holds this fragment, which ItemClickListener casts back
     * to PredictionFragment.
     */
    public final TablePresenter adapterListener= new TablePresenter(this);
    /**
     * Attached to firstSpinner in onStart.
     */
    public final TableSpinnerListener itemSelectedListener=new TableSpinnerListener(3,this);

    @Override
    public void onStart() {
        super.onStart();
        this.bindViews();
        titleView.setVisibility(View.GONE);
        firstSpinner.setVisibility(View.VISIBLE);
        secondSpinner.setVisibility(View.GONE);
        thirdSpinner.setVisibility(View.GONE);

        // Setting the mode on every start overrides any lock mode set while this fragment was
        // stopped.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        // A new adapter is built on each start, so rows from a previous start are gone until
        // updateList finds a non-empty result.
        adapter = new ListAdapter(0);
        adapter.binding = null;
        adapter.listener = adapterListener;

        layoutManager = new LinearLayoutManager(1);
        layoutManager.c1(1);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        firstSpinner.setOnItemSelectedListener(itemSelectedListener);

        // The spinner lists every entry of test_locations2 plus a final Online entry. With three
        // array entries the spinner holds four, and position 3 is Online.
        String[] dimensions = getResources().getStringArray(R.array.test_locations2);
        String[] levelNames = Arrays.copyOf(dimensions, dimensions.length + 1);
        levelNames[levelNames.length - 1]= "Online";

        spinnerAdapter = new ArrayAdapter<String>(requireContext(),
                R.layout.spinner_item, levelNames);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        firstSpinner.setAdapter(spinnerAdapter);
        // The saved position is stored as a string and parsed with Integer.parseInt, defaulting to
        // the first entry; updateList reads the same preference to pick the location.
        int selectedLoc = Integer.parseInt(AppPrefs.getString("selected_location_position", "0"));
        firstSpinner.setSelection(selectedLoc);
        binding.recyclerView.setAdapter(adapter);
        updateList();

        ((MainActivity) requireActivity()).updateNavHeader();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.bindViews();

        // Register the menu provider for the view's lifecycle, dropping any earlier registration.
        HostActivity activity = this.requireActivity();
        ViewLifecycleOwner viewOwner = getViewLifecycleOwner();
        MenuProviderRegistry menuHost = activity.menuHost;
        Lifecycle lifecycle = viewOwner.getLifecycle();
        // providers is used as a HashMap keyed by handler, so each handler has at most one entry.
        HashMap containers = (HashMap) menuHost.providers;
        // An entry left from an earlier view is taken out, and its observer is passed to that
        // entry's lifecycle and then dropped, before the new entry is stored.
        ObserverEntry previous = (ObserverEntry) containers.remove(clickHandler);
        if (previous != null) {
            previous.lifecycle.f(previous.observer);
            previous.observer = null;
        }
        LiveDataObserver observer = new LiveDataObserver(menuHost, clickHandler);
        // The new entry uses the view's lifecycle, not the fragment's, so it is renewed with each
        // view.
        containers.put(clickHandler, new ObserverEntry(lifecycle, observer));

        // The first three slots start with no image and no click handler; loadThumbnail gives a
        // slot both.
        binding.thumbnailContainer1.setOnClickListener(null);
        binding.thumbnail1.setImageDrawable(null);

        binding.thumbnailContainer2.setOnClickListener(null);
        binding.thumbnail2.setImageDrawable(null);

        binding.thumbnailContainer3.setOnClickListener(null);
        binding.thumbnail3.setImageDrawable(null);

        // Slots four and five are also hidden, so only the first three can appear unless something
        // makes them visible again.
        binding.thumbnailContainer4.setVisibility(View.GONE);
        binding.thumbnailContainer5.setVisibility(View.GONE);

        binding.thumbnailContainer4.setOnClickListener(null);
        binding.thumbnail4.setImageDrawable(null);

        binding.thumbnailContainer5.setOnClickListener(null);
        binding.thumbnail5.setImageDrawable(null);

        ((MainActivity) requireActivity()).predictionFragment = this;

    }

    public final void updateList()
    {
        // Same preference that onStart uses for the spinner selection, parsed into a key for
        // locations.
        int selectedLoc= Integer.parseInt(AppPrefs.getString("selected_location_position", "0"));
        // The record's timestamp is the value passed to the query; the Online record added in
        // onCreate carries 100.
        long casinoId=((BettingRecord) locations.get(selectedLoc)).timestamp;
        ArrayList listItems = dbHelper.queryCasinosByLocation(casinoId);
        // An empty result only switches visibility and leaves adapter.items as it was, so the
        // hidden list keeps its old rows.
        if (listItems.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // The query's list is handed to the adapter as is, and notifyDataSetChanged makes the
            // RecyclerView rebind every visible row.
            adapter.items = listItems;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the hqdefault thumbnail address for the video id with HtmlFormatter.concat and makes
     * the container open that id through YouTubeClickListener. Glide then loads the image into
     * img, center-cropped.
     */
    public final void loadThumbnail(View container, final ImageView img, String rapidShareId)
    {
        String imgUrl = HtmlFormatter.concat("https://img.youtube.com/vi/", rapidShareId, "/hqdefault.jpg");
        View.OnClickListener onClickListener = new YouTubeClickListener(this,rapidShareId);
        container.setOnClickListener(onClickListener);

        Glide.with(img).load(imgUrl).transform(new CenterCrop()).into(img);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this fragment as owner ties the callback to its lifecycle: it handles back
        // presses only while the fragment is at least started, and it is removed when the fragment
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        // The Online record goes into locations under key locations.size(). When the keys run from
        // 0, that is the next index, which lines up with the spinner's final Online entry if
        // locations holds one record per test_locations2 entry.
        BettingRecord casinoRecord = new BettingRecord();
        casinoRecord.timestamp=100L;
        casinoRecord.status="Online";
        locations.put(locations.size(), casinoRecord);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_prediction, container, false);
        // Bind the layout's views, failing with the id of the first missing one.
        int missingId = R.id.btnShowLogin;
        Button btnShowLogin = (Button) F0_2.j(root, R.id.btnShowLogin);
        if (btnShowLogin != null) {
            // The root of fragment_prediction must be a LinearLayout, or this cast throws
            // ClassCastException.
            LinearLayout rootLayout = (LinearLayout) root;
            missingId = R.id.imageView1;
            // The five imageView views and the textViewCasinos and textViewEmpty text views must
            // exist, but none of them is kept in the binding.
            if ((ImageView) F0_2.j(root, R.id.imageView1) != null) {
                missingId = R.id.imageView2;
                if ((ImageView) F0_2.j(root, R.id.imageView2) != null) {
                    missingId = R.id.imageView3;
                    if ((ImageView) F0_2.j(root, R.id.imageView3) != null) {
                        missingId = R.id.imageView4;
                        if ((ImageView) F0_2.j(root, R.id.imageView4) != null) {
                            missingId = R.id.imageView5;
                            if ((ImageView) F0_2.j(root, R.id.imageView5) != null) {
                                missingId = R.id.imageViewThumbnail1;
                                ImageView thumbnail1 = (ImageView) F0_2.j(root, R.id.imageViewThumbnail1);
                                if (thumbnail1 != null) {
                                    missingId = R.id.imageViewThumbnail2;
                                    ImageView thumbnail2 = (ImageView) F0_2.j(root, R.id.imageViewThumbnail2);
                                    if (thumbnail2 != null) {
                                        missingId = R.id.imageViewThumbnail3;
                                        ImageView thumbnail3 = (ImageView) F0_2.j(root, R.id.imageViewThumbnail3);
                                        if (thumbnail3 != null) {
                                            missingId = R.id.imageViewThumbnail4;
                                            ImageView thumbnail4 = (ImageView) F0_2.j(root, R.id.imageViewThumbnail4);
                                            if (thumbnail4 != null) {
                                                missingId = R.id.imageViewThumbnail5;
                                                ImageView thumbnail5 = (ImageView) F0_2.j(root, R.id.imageViewThumbnail5);
                                                if (thumbnail5 != null) {
                                                    missingId = R.id.emptyView;
                                                    LinearLayout emptyView = (LinearLayout) F0_2.j(root, R.id.emptyView);
                                                    if (emptyView != null) {
                                                        missingId = R.id.recyclerView;
                                                        RecyclerView recyclerView = (RecyclerView) F0_2.j(root, R.id.recyclerView);
                                                        if (recyclerView != null) {
                                                            missingId = R.id.textViewCasinos;
                                                            if ((TextView) F0_2.j(root, R.id.textViewCasinos) != null) {
                                                                missingId = R.id.textViewEmpty;
                                                                if ((TextView) F0_2.j(root, R.id.textViewEmpty) != null) {
                                                                    missingId = R.id.webViewHome;
                                                                    WebView webView = (WebView) F0_2.j(root, R.id.webViewHome);
                                                                    if (webView != null) {
                                                                        missingId = R.id.youtube1;
                                                                        FrameLayout thumbnailContainer1 = (FrameLayout) F0_2.j(root,
                                                                                R.id.youtube1);
                                                                        if (thumbnailContainer1 != null) {
                                                                            missingId = R.id.youtube2;
                                                                            FrameLayout thumbnailContainer2 = (FrameLayout) F0_2.j(root,
                                                                                    R.id.youtube2);
                                                                            if (thumbnailContainer2 != null) {
                                                                                missingId = R.id.youtube3;
                                                                                FrameLayout thumbnailContainer3 = (FrameLayout) F0_2.j(root,
                                                                                        R.id.youtube3);
                                                                                if (thumbnailContainer3 != null) {
                                                                                    missingId = R.id.youtube4;
                                                                                    FrameLayout thumbnailContainer4 = (FrameLayout) F0_2.j(root,
                                                                                            R.id.youtube4);
                                                                                    if (thumbnailContainer4 != null) {
                                                                                        missingId = R.id.youtube5;
                                                                                        FrameLayout thumbnailContainer5 = (FrameLayout) F0_2.j(root,
                                                                                                R.id.youtube5);
                                                                                        if (thumbnailContainer5 != null) {
                                                                                            // binding is assigned only once every lookup has
                                                                                            // succeeded, so a failure leaves its previous value
                                                                                            // in place.
                                                                                            binding = new PredictionLayoutBinding(rootLayout, btnShowLogin,
                                                                                                    thumbnail1, thumbnail2, thumbnail3, thumbnail4,
                                                                                                    thumbnail5, emptyView, recyclerView, webView,
                                                                                                    thumbnailContainer1, thumbnailContainer2,
                                                                                                    thumbnailContainer3, thumbnailContainer4,
                                                                                                    thumbnailContainer5);
                                                                                            // The login button's handler is attached here, once
                                                                                            // per inflated view.
                                                                                            btnShowLogin.setOnClickListener(new MultiActionClickListener(6,this));
                                                                                            return binding.root;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the exception carries the resource name of
        // missingId.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
