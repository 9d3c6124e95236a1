/*
 * Shows and edits the settings of one casino record. onCreate loads a BettingRecord from the
 * shared DataWrapper, using the "casino" argument. onCreateView inflates the layout, confirms that
 * every required view is present, and wires four mode radios and two pattern lists. onViewCreated
 * sets the title, hides the three inherited spinners and checks the radio that matches the
 * record's color. Two buttons open dialogs of thirteen clickable cells for building a new pattern;
 * their selection lists and row layouts sit in public fields, and every listener gets this
 * fragment. Android runs onCreate before onCreateView and onViewCreated, so the record loaded
 * there is the one the later steps read.
 */
package com.galnerex.belsator.predictor.ui.setting;

import databinding.SicboCasinoSettingsBinding;

import app.domino.DominoRenderer;

import app.betting.tasks.PatternAdapter;
import app.betting.tasks.BetButtonClickListener;
import app.betting.tasks.SaveBettingPatternClickListener;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.belsator.predictor.R;
import com.google.android.gms.internal.play_billing.F0_2;

import app.betting.BettingRecord;

import app.belsator.data.DataWrapper;

import java.util.ArrayList;

/**
 * Takes titleView, firstSpinner, secondSpinner, thirdSpinner, drawerLayout and bindViews by
 * inheritance, since none of them is declared in this class.
 */
public class BelsatorCasinoSettingsFragment extends DominoRenderer {

    /**
     * Holds the root layout, the four radios and the two recycler views. It is built in
     * onCreateView only after all twenty-nine required view checks have passed, and is null before
     * then.
     */
    public SicboCasinoSettingsBinding binding;
    /**
     * These are the views with ids betColor0 to betColor3. modeOneRadio stands for color 1, so
     * each color value is one more than the digit in its radio's id; for example, color 3 is
     * betColor2.
     */
    public RadioButton modeOneRadio;
    public RadioButton modeTwoRadio;
    public RadioButton modeThreeRadio;
    public RadioButton modeFourRadio;
    /**
     * The BS list, its adapter and its layout manager are all assigned in onCreateView, and each
     * one stays null until that method returns.
     */
    public RecyclerView bsRecyclerView;
    public PatternAdapter bsAdapter;
    public LinearLayoutManager bsLayoutManager;

    /**
     * All four BS lists are null until the BS dialog first opens. Each opening replaces all four
     * with new empty lists, so choices from an earlier dialog never carry into the next one.
     */
    public ArrayList bsSelectionsA = null;
    public ArrayList bsSelectionsB = null;
    public ArrayList bsSelectionsC = null;
    public ArrayList bsSelectionsD = null;
    /**
     * These follow the same rule as the BS lists, reset each time onClickAddBettingPatternOE runs.
     */
    public ArrayList oeSelectionsA = null;
    public ArrayList oeSelectionsB = null;
    public ArrayList oeSelectionsC = null;
    public ArrayList oeSelectionsD = null;
    /**
     * These refer to the rows inside the most recently opened BS dialog and are overwritten on the
     * next opening. They stay null until a BS dialog has been shown.
     */
    public LinearLayout bsRowOne;
    public LinearLayout bsRowTwo;
    public LinearLayout bsRowThree;
    public LinearLayout bsRowFour;
    /**
     * The OE list, its adapter and its layout manager are filled in onCreateView in the same order
     * as their BS counterparts.
     */
    public RecyclerView oeRecyclerView;
    public PatternAdapter oeAdapter;
    public LinearLayoutManager oeLayoutManager;
    /**
     * These refer to the rows of the latest OE dialog. They come from the same bsBeatRow ids as
     * the BS rows, because both dialogs inflate one shared layout.
     */
    public LinearLayout oeRowOne;
    public LinearLayout oeRowTwo;
    public LinearLayout oeRowThree;
    public LinearLayout oeRowFour;

    /**
     * All three listeners are one class told apart by the int: 0 for the four mode radios, 1 for
     * the BS dialog cells and 2 for the OE dialog cells. Each is built once per fragment with a
     * reference to it and reused by every dialog the fragment opens.
     */
    public final BetButtonClickListener onModeRadioClick = new BetButtonClickListener(this, 0);
    public final BetButtonClickListener onBsDialogClick = new BetButtonClickListener(this, 1);
    public final BetButtonClickListener onOeDialogClick = new BetButtonClickListener(this, 2);
    /**
     * The DataWrapper instance is taken once at construction, and onCreate uses it to look up the
     * record.
     */
    public final DataWrapper repository = DataWrapper.getInstance();
    /**
     * This is the record whose color and pattern lists drive the whole screen. onCreate assigns it
     * only for a positive id, and onCreateView, onViewCreated and both dialog methods read it.
     */
    public BettingRecord settings;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews();
        // The title is the two strings joined by a single space.
        String screenTitle = getString(R.string.casino_title_casino) + " " + getString(R.string.casino_title_settings);
        titleView.setText(screenTitle);
        titleView.setVisibility(View.VISIBLE);
        // All three inherited spinners are removed from layout with GONE rather than INVISIBLE, so
        // they take up no space on this screen.
        firstSpinner.setVisibility(View.GONE);
        secondSpinner.setVisibility(View.GONE);
        thirdSpinner.setVisibility(View.GONE);
        drawerLayout.setDrawerLockMode(1);

        // Each branch checks exactly one radio and clears the other three explicitly. Color 2, for
        // example, checks modeTwoRadio (betColor1) and unchecks the rest. Any value outside 1 to
        // 4, such as 0 or 5, matches no branch and leaves the radios as inflated or restored.
        int color = settings.getColor();
        if (color == 1) {
            modeOneRadio.setChecked(true);
            modeTwoRadio.setChecked(false); modeThreeRadio.setChecked(false); modeFourRadio.setChecked(false);
        } else if (color == 2) {
            modeOneRadio.setChecked(false); modeTwoRadio.setChecked(true);
            modeThreeRadio.setChecked(false); modeFourRadio.setChecked(false);
        } else if (color == 3) {
            modeOneRadio.setChecked(false); modeTwoRadio.setChecked(false);
            modeThreeRadio.setChecked(true); modeFourRadio.setChecked(false);
        } else if (color == 4) {
            modeOneRadio.setChecked(false); modeTwoRadio.setChecked(false);
            modeThreeRadio.setChecked(false); modeFourRadio.setChecked(true);
        }
    }

    /**
     * Wired to the prevBet button in onCreateView. It resets the four BS lists and builds a dialog
     * from casino_pattern_dialog, giving all thirteen cells, bsb1 to bsb13, the BS cell listener.
     * It stores the four row layouts and shows the dialog. Saving is left to the OK button's
     * listener with tag 0.
     */
    public void onClickAddBettingPatternBS(View view) {
        bsSelectionsA = new ArrayList();
        bsSelectionsB = new ArrayList();
        bsSelectionsC = new ArrayList();
        bsSelectionsD = new ArrayList();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The view is inflated with no parent because setView on the builder places it in the
        // dialog's own container.
        View dialogView = inflater.inflate(R.layout.casino_pattern_dialog, null);

        // Only the first two cells are kept in locals, since their images may change with the
        // color. The other eleven get only a listener.
        ImageView b1 = dialogView.findViewById(R.id.bsb1);
        b1.setOnClickListener(onBsDialogClick);
        ImageView b2 = dialogView.findViewById(R.id.bsb2);
        b2.setOnClickListener(onBsDialogClick);
        // Every color but 1 swaps the first two cell images for the second set; color 1 keeps the
        // images set in the layout.
        if (settings.getColor() != 1) {
            b1.setImageResource(R.drawable.casino_small_2);
            b2.setImageResource(R.drawable.casino_big_2);
        }
        dialogView.findViewById(R.id.bsb3).setOnClickListener(onBsDialogClick);
        dialogView.findViewById(R.id.bsb4).setOnClickListener(onBsDialogClick);
        dialogView.findViewById(R.id.bsb5).setOnClickListener(onBsDialogClick);
        dialogView.findViewById(R.id.bsb6).setOnClickListener(onBsDialogClick);
        dialogView.findViewById(R.id.bsb7).setOnClickListener(onBsDialogClick);
        dialogView.findViewById(R.id.bsb8).setOnClickListener(onBsDialogClick);
        dialogView.findViewById(R.id.bsb9).setOnClickListener(onBsDialogClick);
        dialogView.findViewById(R.id.bsb10).setOnClickListener(onBsDialogClick);
        dialogView.findViewById(R.id.bsb11).setOnClickListener(onBsDialogClick);
        dialogView.findViewById(R.id.bsb12).setOnClickListener(onBsDialogClick);
        dialogView.findViewById(R.id.bsb13).setOnClickListener(onBsDialogClick);
        // The rows are stored in fields rather than locals so they outlive this method. They stay
        // pointed at this dialog's views until the next BS dialog replaces them.
        bsRowOne = dialogView.findViewById(R.id.bsBeatRowOne);
        bsRowTwo = dialogView.findViewById(R.id.bsBeatRowTwo);
        bsRowThree = dialogView.findViewById(R.id.bsBeatRowThree);
        bsRowFour = dialogView.findViewById(R.id.bsBeatRowFour);

        builder.setView(dialogView);
        // The OK button gets save tag 0 for BS, while the OE dialog passes 1. The negative button
        // has a null listener, so pressing it only closes the dialog.
        builder.setPositiveButton(android.R.string.ok, new SaveBettingPatternClickListener(this, 0))
            .setNegativeButton(android.R.string.no, null);
        android.app.AlertDialog dialog = builder.create();
        // The builder is local, so each click builds and shows a new dialog with fresh views.
        dialog.show();
    }

    /**
     * Wired to the nextBet button. It mirrors the BS dialog over the same layout and the same bsb
     * and bsBeatRow ids. The differences are the OE selection lists, listener tag 2, the even and
     * odd images, the OE row fields and save tag 1.
     */
    public void onClickAddBettingPatternOE(View view) {
        oeSelectionsA = new ArrayList();
        oeSelectionsB = new ArrayList();
        oeSelectionsC = new ArrayList();
        oeSelectionsD = new ArrayList();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View dialogView = inflater.inflate(R.layout.casino_pattern_dialog, null);

        ImageView b1 = dialogView.findViewById(R.id.bsb1);
        b1.setOnClickListener(onOeDialogClick);
        ImageView b2 = dialogView.findViewById(R.id.bsb2);
        b2.setOnClickListener(onOeDialogClick);
        // Color 1 gets the first image pair for the first two cells; every other color the second.
        int color = settings.getColor();
        // Unlike the BS dialog, both branches set images here, so the layout's own images for
        // these two cells never show in the OE dialog.
        if (color == 1) {
            b1.setImageResource(R.drawable.table_even);
            b2.setImageResource(R.drawable.table_odd);
        } else {
            b1.setImageResource(R.drawable.casino_even_2);
            b2.setImageResource(R.drawable.casino_odd_2);
        }
        dialogView.findViewById(R.id.bsb3).setOnClickListener(onOeDialogClick);
        dialogView.findViewById(R.id.bsb4).setOnClickListener(onOeDialogClick);
        dialogView.findViewById(R.id.bsb5).setOnClickListener(onOeDialogClick);
        dialogView.findViewById(R.id.bsb6).setOnClickListener(onOeDialogClick);
        dialogView.findViewById(R.id.bsb7).setOnClickListener(onOeDialogClick);
        dialogView.findViewById(R.id.bsb8).setOnClickListener(onOeDialogClick);
        dialogView.findViewById(R.id.bsb9).setOnClickListener(onOeDialogClick);
        dialogView.findViewById(R.id.bsb10).setOnClickListener(onOeDialogClick);
        dialogView.findViewById(R.id.bsb11).setOnClickListener(onOeDialogClick);
        dialogView.findViewById(R.id.bsb12).setOnClickListener(onOeDialogClick);
        dialogView.findViewById(R.id.bsb13).setOnClickListener(onOeDialogClick);
        // The rows come from the same ids the BS dialog reads, because both dialogs share one
        // layout, and they are stored in the separate OE fields.
        oeRowOne = dialogView.findViewById(R.id.bsBeatRowOne);
        oeRowTwo = dialogView.findViewById(R.id.bsBeatRowTwo);
        oeRowThree = dialogView.findViewById(R.id.bsBeatRowThree);
        oeRowFour = dialogView.findViewById(R.id.bsBeatRowFour);

        builder.setView(dialogView);
        // Save tag 1 here is what sets an OE save apart from a BS save, since both dialogs have
        // the same views.
        builder.setPositiveButton(android.R.string.ok, new SaveBettingPatternClickListener(this, 1))
            .setNegativeButton(android.R.string.no, null);
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.casino_settings, container, false);
        // This variable is reassigned just before each check, so when a check fails it still holds
        // the id of the view that was not found. Its name fits only its first value.
        int idPrevBet = R.id.prevBet;
        // Each empty then-branch falls out of the nest to the throw below. If, say, the
        // imageViewMode3E check fails, idPrevBet holds R.id.imageViewMode3E and no later view is
        // checked.
        if ((Button) F0_2.j(rootView, idPrevBet) == null) {
        } else {
            idPrevBet = R.id.nextBet;
            if ((Button) F0_2.j(rootView, idPrevBet) == null) {
            } else {
                // The sixteen image views are checked only for presence and never stored. They run
                // mode 1 to 4, each in the order S, B, E, O.
                idPrevBet = R.id.imageViewMode1S;
                if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                } else {
                    idPrevBet = R.id.imageViewMode1B;
                    if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                    } else {
                        idPrevBet = R.id.imageViewMode1E;
                        if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                        } else {
                            idPrevBet = R.id.imageViewMode1O;
                            if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                            } else {
                                idPrevBet = R.id.imageViewMode2S;
                                if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                                } else {
                                    idPrevBet = R.id.imageViewMode2B;
                                    if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                                    } else {
                                        idPrevBet = R.id.imageViewMode2E;
                                        if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                                        } else {
                                            idPrevBet = R.id.imageViewMode2O;
                                            if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                                            } else {
                                                idPrevBet = R.id.imageViewMode3S;
                                                if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                                                } else {
                                                    idPrevBet = R.id.imageViewMode3B;
                                                    if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                                                    } else {
                                                        idPrevBet = R.id.imageViewMode3E;
                                                        if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                                                        } else {
                                                            idPrevBet = R.id.imageViewMode3O;
                                                            if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                                                            } else {
                                                                idPrevBet = R.id.imageViewMode4S;
                                                                if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                                                                } else {
                                                                    idPrevBet = R.id.imageViewMode4B;
                                                                    if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                                                                    } else {
                                                                        idPrevBet = R.id.imageViewMode4E;
                                                                        if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                                                                        } else {
                                                                            idPrevBet = R.id.imageViewMode4O;
                                                                            if ((ImageView) F0_2.j(rootView, idPrevBet) == null) {
                                                                            } else {
                                                                                idPrevBet = R.id.betColor0;
                                                                                // From here the radio and recycler results are kept
                                                                                // in locals, since the binding constructor needs
                                                                                // them. The button, image and text view checks keep
                                                                                // nothing.
                                                                                RadioButton modeOne = (RadioButton) F0_2.j(rootView, idPrevBet);
                                                                                if (modeOne == null) {
                                                                                } else {
                                                                                    idPrevBet = R.id.betColor1;
                                                                                    RadioButton modeTwo = (RadioButton) F0_2.j(rootView, idPrevBet);
                                                                                    if (modeTwo == null) {
                                                                                    } else {
                                                                                        idPrevBet = R.id.betColor2;
                                                                                        RadioButton modeThree = (RadioButton) F0_2.j(rootView, idPrevBet);
                                                                                        if (modeThree == null) {
                                                                                        } else {
                                                                                            idPrevBet = R.id.betColor3;
                                                                                            RadioButton modeFour = (RadioButton) F0_2.j(rootView, idPrevBet);
                                                                                            if (modeFour == null) {
                                                                                            } else {
                                                                                                idPrevBet = R.id.bsRecyclerView;
                                                                                                RecyclerView bsList = (RecyclerView) F0_2.j(rootView, idPrevBet);
                                                                                                if (bsList == null) {
                                                                                                } else {
                                                                                                    idPrevBet = R.id.oeRecyclerView;
                                                                                                    RecyclerView oeList = (RecyclerView) F0_2.j(rootView, idPrevBet);
                                                                                                    if (oeList == null) {
                                                                                                    } else {
                                                                                                        // The five text views, like the images, are checked
                                                                                                        // only for presence and then dropped.
                                                                                                        idPrevBet = R.id.textViewColorMode;
                                                                                                        if ((TextView) F0_2.j(rootView, idPrevBet) == null) {
                                                                                                        } else {
                                                                                                            idPrevBet = R.id.textViewBsPatterns;
                                                                                                            if ((TextView) F0_2.j(rootView, idPrevBet) == null) {
                                                                                                            } else {
                                                                                                                idPrevBet = R.id.textViewOePatterns;
                                                                                                                if ((TextView) F0_2.j(rootView, idPrevBet) == null) {
                                                                                                                } else {
                                                                                                                    idPrevBet = R.id.textViewBsHint;
                                                                                                                    if ((TextView) F0_2.j(rootView, idPrevBet) == null) {
                                                                                                                    } else {
                                                                                                                        idPrevBet = R.id.textViewOeHint;
                                                                                                                        if ((TextView) F0_2.j(rootView, idPrevBet) == null) {
                                                                                                                        } else {
                                                                                                                            // The root of casino_settings must be a
                                                                                                                            // LinearLayout, or this cast throws
                                                                                                                            // ClassCastException even after every check has
                                                                                                                            // passed.
                                                                                                                            LinearLayout layout = (LinearLayout) rootView;
                                                                                                                            binding = new SicboCasinoSettingsBinding(layout, modeOne, modeTwo, modeThree, modeFour, bsList, oeList);
                                                                                                                            modeOneRadio = modeOne;
                                                                                                                            modeTwoRadio = modeTwo;
                                                                                                                            modeThreeRadio = modeThree;
                                                                                                                            modeFourRadio = modeFour;
                                                                                                                            ((RadioButton) modeOne).setOnClickListener(onModeRadioClick);
                                                                                                                            modeTwoRadio.setOnClickListener(onModeRadioClick);
                                                                                                                            modeThreeRadio.setOnClickListener(onModeRadioClick);
                                                                                                                            modeFourRadio.setOnClickListener(onModeRadioClick);
                                                                                                                            // These bound method references open the BS dialog
                                                                                                                            // from prevBet and the OE dialog from nextBet.
                                                                                                                            F0_2.j(rootView, R.id.prevBet).setOnClickListener(this::onClickAddBettingPatternBS);
                                                                                                                            F0_2.j(rootView, R.id.nextBet).setOnClickListener(this::onClickAddBettingPatternOE);
                                                                                                                            // The settings field is read here, so onCreate must
                                                                                                                            // already have assigned it. A null record would fail
                                                                                                                            // at the getBettingPatterns call below.
                                                                                                                            BettingRecord settingsBS = settings;
                                                                                                                            // PatternAdapter gets 0 for the BS list and 1 for
                                                                                                                            // the OE list. The fields are reset, then given the
                                                                                                                            // record and its BS patterns.
                                                                                                                            PatternAdapter adapterBS = new PatternAdapter(0);
                                                                                                                            adapterBS.items = null;
                                                                                                                            adapterBS.primaryImageRes = 0;
                                                                                                                            adapterBS.secondaryImageRes = 0;
                                                                                                                            adapterBS.defaultImageRes = 0;
                                                                                                                            adapterBS.bettingState = settingsBS;
                                                                                                                            adapterBS.items = settingsBS.getBettingPatterns();
                                                                                                                            // For the BS list, as in the BS dialog, color 1 uses
                                                                                                                            // the first image pair and every other color,
                                                                                                                            // including 3 and 4, uses the second.
                                                                                                                            if (settingsBS.getColor() == 1) {
                                                                                                                                adapterBS.primaryImageRes = R.drawable.table_small;
                                                                                                                                adapterBS.secondaryImageRes = R.drawable.table_big;
                                                                                                                                // Only the first two images depend on the color;
                                                                                                                                // table_triple is the default image in both
                                                                                                                                // branches.
                                                                                                                                adapterBS.defaultImageRes = R.drawable.table_triple;
                                                                                                                            } else {
                                                                                                                                adapterBS.primaryImageRes = R.drawable.casino_small_2;
                                                                                                                                adapterBS.secondaryImageRes = R.drawable.casino_big_2;
                                                                                                                                adapterBS.defaultImageRes = R.drawable.table_triple;
                                                                                                                            }
                                                                                                                            bsAdapter = adapterBS;
                                                                                                                            bsRecyclerView = (RecyclerView) binding.bsRecyclerView;
                                                                                                                            // Orientation 1 is vertical in LinearLayoutManager,
                                                                                                                            // and false keeps the layout from being reversed.
                                                                                                                            LinearLayoutManager layoutManagerBS = new LinearLayoutManager(getContext(), 1, false);
                                                                                                                            bsLayoutManager = layoutManagerBS;
                                                                                                                            layoutManagerBS.c1(1);
                                                                                                                            // The layout manager and the item animator are set
                                                                                                                            // before the adapter, so the list has both in place
                                                                                                                            // when it first binds items.
                                                                                                                            bsRecyclerView.setLayoutManager(bsLayoutManager);
                                                                                                                            // Each list gets its own DefaultItemAnimator
                                                                                                                            // instance rather than a shared one.
                                                                                                                            bsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                                                                                                                            bsRecyclerView.setAdapter(bsAdapter);
                                                                                                                            // The OE list repeats the BS steps with adapter tag
                                                                                                                            // 1, the record's OE patterns from
                                                                                                                            // getBettingPatternsOe and the even and odd images.
                                                                                                                            BettingRecord settingsOE = settings;
                                                                                                                            PatternAdapter adapterOE = new PatternAdapter(1);
                                                                                                                            adapterOE.items = null;
                                                                                                                            adapterOE.primaryImageRes = 0;
                                                                                                                            adapterOE.secondaryImageRes = 0;
                                                                                                                            adapterOE.defaultImageRes = 0;
                                                                                                                            adapterOE.bettingState = settingsOE;
                                                                                                                            adapterOE.items = settingsOE.getBettingPatternsOe();
                                                                                                                            // As with the BS list, only color 1 gets the first
                                                                                                                            // image pair, and every other value, including
                                                                                                                            // out-of-range ones, gets the second.
                                                                                                                            if (settingsOE.getColor() == 1) {
                                                                                                                                adapterOE.primaryImageRes = R.drawable.table_even;
                                                                                                                                adapterOE.secondaryImageRes = R.drawable.table_odd;
                                                                                                                                adapterOE.defaultImageRes = R.drawable.table_triple;
                                                                                                                            } else {
                                                                                                                                adapterOE.primaryImageRes = R.drawable.casino_even_2;
                                                                                                                                adapterOE.secondaryImageRes = R.drawable.casino_odd_2;
                                                                                                                                adapterOE.defaultImageRes = R.drawable.table_triple;
                                                                                                                            }
                                                                                                                            oeAdapter = adapterOE;
                                                                                                                            oeRecyclerView = (RecyclerView) binding.oeRecyclerView;
                                                                                                                            LinearLayoutManager layoutManagerOE = new LinearLayoutManager(getContext(), 1, false);
                                                                                                                            oeLayoutManager = layoutManagerOE;
                                                                                                                            layoutManagerOE.c1(1);
                                                                                                                            oeRecyclerView.setLayoutManager(oeLayoutManager);
                                                                                                                            oeRecyclerView.setItemAnimator(new DefaultItemAnimator());
                                                                                                                            oeRecyclerView.setAdapter(oeAdapter);
                                                                                                                            // This is the same object as rootView, only typed as
                                                                                                                            // LinearLayout.
                                                                                                                            return layout;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full package:type/entry name. A missing textViewOeHint,
        // for example, yields a message ending in "id/textViewOeHint". The NullPointerException
        // ends view creation.
        String missingId = rootView.getResources().getResourceName(idPrevBet);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The super call comes first, as Android requires for fragments, before this method reads
        // the arguments or loads anything.
        super.onCreate(savedInstanceState);
        // This needs an arguments Bundle on the fragment. A missing "casino" key reads as 0L, the
        // Bundle default, and then falls through the check below.
        long casinoId = getArguments().getLong("casino");
        // Only a positive id triggers the lookup. Zero or a negative id leaves settings as it was,
        // and the result of queryCasino is stored exactly as returned.
        if (casinoId > 0L) {
            settings = repository.queryCasino(casinoId);
        }
    }
}
