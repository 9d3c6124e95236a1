/*
 * Points screen that lists the user's points from the server, with a 1 to 5 spinner and two
 * buttons. onCreateView binds the login_points layout into a PointBinding. onViewCreated fills the
 * spinner and wires the submit and refresh listeners. onStart sets up the host's shared header,
 * rebuilds the list, and calls loadPoints, which posts account and device details to "/point/list"
 * and hands the reply to responseListener. The listener and task fields each take this fragment
 * plus an integer selector, and their behavior lives in those classes.
 */
package com.galnerex.casino.ui;

import android.graphics.drawable.Drawable;
import android.icu.util.TimeZone;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.belsator.predictor2.R;
import com.google.android.gms.internal.play_billing.F0_2;

import java.util.Locale;
import java.util.TreeMap;

import app.billing.BaseCasinoFragment;
import app.billing.ListAdapter;
import app.billing.PointClickListener;
import app.billing.PointResponseHandler;
import app.billing.PointTaskRunner;

import app.casino.ServiceHolder;

import app.compat.ApiClient;
import app.compat.CompatUtils;

import app.main.AppConfig;

import binding.PointBinding;

import content.ContextHelper;

import app.network.ApiRequest;

import decoration.ListDivider;

import fragment.BackPressCallback;
import fragment.FragmentTask;

import handlers.PointCallback;

import prefs.AppPrefs;

import selection.ItemSelectionHandler;

public class PointFragment extends BaseCasinoFragment {
    public PointBinding binding;
    public LinearLayoutManager layoutManager;
    public ListAdapter pointAdapter;
    public long lastRefreshTime = 0L;
    public String pendingMessage = null;
    /**
     * Added to the back-press dispatcher in onCreate, with this fragment as lifecycle owner.
     */
    public final BackPressCallback connectivityCallback = new BackPressCallback(this, 4);
    public final ItemSelectionHandler itemClickListener = new ItemSelectionHandler(8);
    public final PointClickListener refreshClickListener = new PointClickListener(this, 0);
    public final PointTaskRunner listTaskRunner = new PointTaskRunner(this, 0);
    public final PointCallback pointCallback = new PointCallback(this);
    public final PointTaskRunner refreshTaskRunner = new PointTaskRunner(this, 1);
    public final PointResponseHandler exchangeResponseHandler = new PointResponseHandler(this, 1);
    public final PointClickListener submitClickListener = new PointClickListener(this, 1);
    public final PointTaskRunner updateTaskRunner = new PointTaskRunner(this, 2);
    public final PointResponseHandler responseListener = new PointResponseHandler(this, 0);
    public final FragmentTask fragmentTask = new FragmentTask(10, this);

    @Override
    public final void onStart() {
        super.onStart();
        this.firstSpinner.setVisibility(8);
        this.secondSpinner.setVisibility(8);
        this.thirdSpinner.setVisibility(8);
        this.titleView.setVisibility(0);
        this.titleView.setText(R.string.point_title);
        this.drawerLayout.setDrawerLockMode(1);
        // The new adapter starts with null items and routes item clicks to itemClickListener.
        ListAdapter listAdapter = new ListAdapter(1);
        listAdapter.items = null;
        this.pointAdapter = listAdapter;
        listAdapter.listener = this.itemClickListener;
        this.layoutManager = new LinearLayoutManager(1);
        ListDivider listDivider = new ListDivider(((RecyclerView) this.binding.pointList).getContext());
        Drawable drawableB = ContextHelper.getDrawable(getContext(), android.R.drawable.divider_horizontal_textfield);
        // A missing divider drawable stops setup with IllegalArgumentException before the list is
        // configured.
        if (drawableB == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        listDivider.divider = drawableB;
        // The list keeps its divider across a stop and start, so it is added once.
        if (((RecyclerView) this.binding.pointList).getItemDecorationCount() == 0) {
            ((RecyclerView) this.binding.pointList).addItemDecoration(listDivider);
        }
        ((RecyclerView) this.binding.pointList).setLayoutManager(this.layoutManager);
        ((RecyclerView) this.binding.pointList).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) this.binding.pointList).setAdapter(this.pointAdapter);
        loadPoints();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        bindViews();
        // The spinner offers the Integer values 1 to 5; its selected item is an Integer, not a
        // String.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, new Integer[]{1, 2, 3, 4, 5});
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ((Spinner) this.binding.resultSpinner).setAdapter(arrayAdapter);
        ((Button) this.binding.usePointButton).setOnClickListener(this.submitClickListener);
        ((Button) this.binding.referrerButton).setOnClickListener(this.refreshClickListener);
    }

    /**
     * When offline, it shows the network message and sends nothing. A blank or missing email shows
     * the no-email message. Any exception while building or sending the request is swallowed, so
     * such a failure shows no message at all.
     */
    public final void loadPoints() {
        if (!CompatUtils.isOnline()) {
            showMessage(getString(R.string.check_login_network));
            return;
        }
        try {
            TreeMap treeMap = new TreeMap();
            String email = ServiceHolder.getSettingOrDefault("email", "");
            // The email defaults to "", so a missing setting takes the blank-email branch.
            if (email != null && email.trim().length() != 0) {
                String string = ServiceHolder.getSettingOrDefault("member_type", "");
                // Members of type B, F and J do not request the point list.
                if (!string.equals("B") && !string.equals("F") && !string.equals("J")) {
                    String string3 = Settings.Secure.getString(requireActivity().getContentResolver(), "android_id");
                    String id = TimeZone.getDefault().getID();
                    // Built from language and country, for example "en_US". An empty country gives
                    // "en_", unlike the Locale.toString form used by
                    // CasinoFirebaseMessagingService.
                    String str = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
                    treeMap.put("email", email);
                    treeMap.put("timeZone", id);
                    treeMap.put("language", str);
                    treeMap.put("androidId", string3);
                    treeMap.put("pushKey", AppPrefs.getString("push_token", ""));
                    // Uses AppConfig.versionCode rather than querying the package manager.
                    treeMap.put("resultCode", String.valueOf(AppConfig.versionCode));
                    ApiRequest request = ApiClient.instance.newRequest();
                    request.callback = this.responseListener;
                    // The endpoint is the configured base URL followed by "/point/list".
                    request.send(AppConfig.mobileBaseUrl.concat("/point/list"), treeMap);
                    return;
                }
            } else {
                showMessage(getString(R.string.table_no_email));
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The back-press callback is added with this fragment as owner, so it follows the
        // fragment's lifecycle.
        super.onCreate(bundle);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, this.connectivityCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.login_points, viewGroup, false);
        // Looks up each required child view; a missing one is reported by its resource name.
        int i = R.id.btnReferrer;
        Button button = (Button) F0_2.j(viewInflate, R.id.btnReferrer);
        if (button != null) {
            i = R.id.btnUsePoint;
            Button button2 = (Button) F0_2.j(viewInflate, R.id.btnUsePoint);
            if (button2 != null) {
                i = R.id.pointHeaderLayout;
                // The header, image, layout and label views are only checked for presence and are
                // not kept in the binding.
                if (((ConstraintLayout) F0_2.j(viewInflate, R.id.pointHeaderLayout)) != null) {
                    i = R.id.editTextReferrer;
                    EditText editText = (EditText) F0_2.j(viewInflate, R.id.editTextReferrer);
                    if (editText != null) {
                        i = R.id.imageViewPoint;
                        if (((ImageView) F0_2.j(viewInflate, R.id.imageViewPoint)) != null) {
                            i = R.id.layoutPointEmpty;
                            LinearLayout linearLayout = (LinearLayout) F0_2.j(viewInflate, R.id.layoutPointEmpty);
                            if (linearLayout != null) {
                                i = R.id.layoutReferrer;
                                if (((LinearLayout) F0_2.j(viewInflate, R.id.layoutReferrer)) != null) {
                                    i = R.id.layoutUsePoint;
                                    if (((LinearLayout) F0_2.j(viewInflate, R.id.layoutUsePoint)) != null) {
                                        i = R.id.recyclerViewPoint;
                                        RecyclerView recyclerView = (RecyclerView) F0_2.j(viewInflate, R.id.recyclerViewPoint);
                                        if (recyclerView != null) {
                                            i = R.id.spinnerPoint;
                                            Spinner spinner = (Spinner) F0_2.j(viewInflate, R.id.spinnerPoint);
                                            if (spinner != null) {
                                                i = R.id.labelView0;
                                                if (((TextView) F0_2.j(viewInflate, R.id.labelView0)) != null) {
                                                    i = R.id.labelView1;
                                                    if (((TextView) F0_2.j(viewInflate, R.id.labelView1)) != null) {
                                                        i = R.id.textViewCasinos;
                                                        if (((TextView) F0_2.j(viewInflate, R.id.textViewCasinos)) != null) {
                                                            i = R.id.labelView3;
                                                            if (((TextView) F0_2.j(viewInflate, R.id.labelView3)) != null) {
                                                                i = R.id.labelView4;
                                                                if (((TextView) F0_2.j(viewInflate, R.id.labelView4)) != null) {
                                                                    i = R.id.labelView5;
                                                                    if (((TextView) F0_2.j(viewInflate, R.id.labelView5)) != null) {
                                                                        i = R.id.labelView7;
                                                                        if (((TextView) F0_2.j(viewInflate, R.id.labelView7)) != null) {
                                                                            i = R.id.textViewOeHint;
                                                                            TextView textView = (TextView) F0_2.j(viewInflate, R.id.textViewOeHint);
                                                                            if (textView != null) {
                                                                                ConstraintLayout constraintLayout;
                                                                                // The root must be a ConstraintLayout, and it
                                                                                // becomes both the binding root and the returned
                                                                                // view.
                                                                                this.binding = new PointBinding(constraintLayout = (ConstraintLayout) viewInflate, button, button2, editText, linearLayout, recyclerView, spinner, textView);
                                                                                return constraintLayout;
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
        // Reached only when a lookup fails, and it names that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }
}
