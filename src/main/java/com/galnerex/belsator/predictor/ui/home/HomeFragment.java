/*
 * Shows the casinos stored for one location and lets the user pick that location from the header's
 * first spinner. The spinner index is saved in AppPrefs as a string. refreshCasinoList reads it
 * back, maps it through the inherited locations list to a timestamp key, queries DataWrapper, and
 * switches between an intro layout and the RecyclerView. onCreate builds the adapter once,
 * onCreateView and onViewCreated attach it to each newly inflated list, onStart fills the spinner
 * and restores its selection, and onResume resets the header and drawer and queries again. Two
 * back presses within two seconds close the activity.
 */
package com.galnerex.belsator.predictor.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.belsator.predictor2.R;

import java.util.ArrayList;

import app.billing.BaseCasinoFragment;
import app.billing.ListAdapter;
import com.galnerex.belsator.predictor.MainActivity;
import app.belsator.data.DataWrapper;
import dialog.AddCasinoListener;
import app.betting.BettingRecord;
import prefs.AppPrefs;

/**
 * Home screen. The header spinner picks a location, and the casinos for that location are listed.
 * The chosen position is stored as a string in AppPrefs.
 */
public class HomeFragment extends BaseCasinoFragment
{

    /**
     * Key under which the spinner index is stored; the value is a decimal string, not an int.
     */
    protected static final String SELECTED_LOCATION = "selected_location_position";
    public static final int defaultPosition = 0;

    public ArrayAdapter<String> locationAdapter = null;

    public DataWrapper casinoRepository = DataWrapper.getInstance();
    public LinearLayoutManager layoutManager;
    public ListAdapter casinoAdapter;
    public View introLayout;
    public RecyclerView recyclerView;
    /**
     * Time of the last back press that only showed the exit toast. With 0, the first press always
     * shows the toast, because the current epoch time minus 0 is far above 2000.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Passing this fragment as owner ties the callback to its lifecycle, so the two-press exit
        // applies only while this screen is active.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        ((MainActivity)requireActivity()).currentFragment =  this;

        // The adapter is made once here and reused by every view that onCreateView inflates.
        // adapterListener is already set because field initializers run in the constructor, before
        // onCreate.
        casinoAdapter = new ListAdapter(0);
        casinoAdapter.listener = adapterListener;

    }

    public OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            long now = System.currentTimeMillis();
            // Example: a press at 10000 ms with lastBackPressTime 0 shows the toast and stores
            // 10000. A press at 11500 (gap 1500) finishes the activity. A press at 12500 instead
            // (gap 2500) shows the toast again. A gap of exactly 2000 also finishes.
            if (now - lastBackPressTime > 2000) {
                lastBackPressTime = now;
                Toast.makeText(getActivity(), getString(R.string.exit_title), Toast.LENGTH_SHORT).show();
            }
            else
            {
                requireActivity().finish();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.casino_add_title);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add,null);
            TextView textViewLocation = (TextView) view.findViewById(R.id.textViewLocation);
            // The dialog's label and the AddCasinoListener both take this same saved index, so
            // they refer to the same location.
            int currentPosition = getCurrentLocationPosition();
            textViewLocation.setText(locations.get(currentPosition).status);
            builder.setView(view);
            builder.setPositiveButton(android.R.string.ok,new AddCasinoListener(this,view,currentPosition));
            builder.setNegativeButton(android.R.string.no,null);
            builder.create().show();
            return true;
        }
        // Returning false leaves other menu items unconsumed, so the activity or other fragments
        // can handle them.
        return false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reset on every resume: this screen needs the first spinner shown and the title and the
        // other two spinners hidden.
        titleView.setVisibility(View.GONE);
        firstSpinner.setVisibility(View.VISIBLE);
        secondSpinner.setVisibility(View.GONE);
        thirdSpinner.setVisibility(View.GONE);

        // Unlock drawer movements
        DrawerLayout drawer = (DrawerLayout) requireActivity().findViewById(R.id.drawer_layout);
        // The login and settings screens lock the drawer closed; unlocking here lets it open again
        // once the user is back on this screen.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        // The repository is queried again on every resume, so the list reflects the stored data
        // even if it changed while another screen was shown.
        refreshCasinoList();

        ((MainActivity)requireActivity()).updateNavHeader();


    }


    private int getCurrentLocationPosition() {
        String position = AppPrefs.getString(SELECTED_LOCATION,Integer.toString(defaultPosition));
        // parseInt throws NumberFormatException if the stored text is not a whole number. The
        // result must also be a valid index into locations.
        return Integer.parseInt(position);
    }

    public final void refreshCasinoList()
    {

        int location_id = getCurrentLocationPosition();
        // The location's timestamp is the key the repository filters casinos by; for example,
        // saved index 2 queries with locations.get(2).timestamp.
        long combId = locations.get(location_id).timestamp;
        ArrayList<BettingRecord> casinoList = casinoRepository.queryCasinosByLocation(combId);

        // When the list is empty, only visibility changes. The adapter keeps its previous items,
        // hidden behind the intro layout.
        if (casinoList.size() == 0)
        {
            introLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        else
        {
            introLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            casinoAdapter.items = casinoList;
            casinoAdapter.notifyDataSetChanged();
        }
    }

    public HomeCasinoCallback adapterListener = new HomeCasinoCallback(this);


    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        inflater.inflate(R.menu.main, menu);

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        bindViews();
        View view =
                inflater.inflate(R.layout.fragment_home, container, false);

        introLayout = view.findViewById(R.id.linearLayoutIntro);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewCasino);

        ImageView imageHomepage = (ImageView) view.findViewById(R.id.imageViewHomepage);

        imageHomepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.dice-analytics.example" ));
                startActivity(intent);
            }
        });

        View buttonYoutube = view.findViewById(R.id.button);

        buttonYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                youtubeFollowUs();
            }
        });

        // The adapter from onCreate is attached to each new RecyclerView; its layout manager is
        // set later, in onViewCreated.
        recyclerView.setAdapter(casinoAdapter);

        return view;
    }

    public void youtubeFollowUs()
    {
        String YOUTUBE_URL = "https://www.youtube.com/channel/UC0000000000000000000000/";
        String YOUTUBE_NATIVE_URL = "com.google.android.youtube";

        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(YOUTUBE_URL));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Restricting the intent to this package means it opens only in that app. If the app
            // is not installed, startActivity throws and the catch leaves the tap with no effect.
            intent.setPackage(YOUTUBE_NATIVE_URL);
            startActivity(intent);
        }
        catch(Exception e)
        {
        }

    }



    public AdapterView.OnItemSelectedListener locationSelectedListener = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id)
        {
            // The index is saved before refreshing because refreshCasinoList reads the position
            // back from AppPrefs rather than taking pos.
            String value = Integer.toString(pos);
            AppPrefs.putString(SELECTED_LOCATION, value);
            refreshCasinoList();
        }

        @Override
        public void onNothingSelected(AdapterView <?> parent)
        {
        }
    };



    /*
     * Bind according to the layoutManager to view
     */
    @Override
    public void onViewCreated( @NonNull View view, Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(1);
        layoutManager.c1(1);
        // recyclerView is already set here, since onCreateView runs before onViewCreated.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public void onStart()
    {
        super.onStart();

        // The listener is attached before the adapter and selection are set, so selections made
        // through the spinner also reach it, which saves the index and refreshes the list.
        firstSpinner.setOnItemSelectedListener(locationSelectedListener);

        // The spinner entries come from this array while lookups use the inherited locations list,
        // so both must list the locations in the same order.
        String[] spinnerValues = getResources().getStringArray(R.array.test_locations2);

        locationAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, spinnerValues );
        locationAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        firstSpinner.setAdapter(locationAdapter);
        int position = getCurrentLocationPosition();
        // For example, a saved "2" reselects the third entry; with nothing saved, the default "0"
        // selects the first.
        firstSpinner.setSelection(position);

    }
}
