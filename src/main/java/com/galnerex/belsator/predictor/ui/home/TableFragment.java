/*
 * Records three picks, each from 1 to 6, per round for a chosen table and stores each round as a
 * database row. It also shows the counters, the history boards, two web charts and two prediction
 * panels. onCreate loads the casino from the "casino" argument, onCreateView binds the layout, and
 * onViewCreated fills the table spinner from that casino's tables. loadLastGame restores the
 * newest game for tableId, and onClickSave inserts a new round; both end in updateDisplay, which
 * redraws the screen and reaches generatePrediction through renderCharts. updateRoundResults
 * writes two parsed result arrays into the last two rounds and the panels. Every step shares
 * currentGame, whose bets list is the in-memory round history.
 */
package com.galnerex.belsator.predictor.ui.home;

import databinding.BetOptionsBinding;
import databinding.ResultPanelBinding;
import databinding.TableFragmentBinding;

import app.network.ApiRequest;
import core.MenuProviderRegistry;

import format.HtmlFormatter;

import app.betting.model.BetSlip;

import app.domino.DominoRenderer;

import app.home.listeners.ChartUpdateTask;
import app.home.listeners.ItemLongClickHandler;
import app.home.listeners.MultiActionClickListener;
import app.home.listeners.OptionsMenuHandler;
import app.home.listeners.ScrollRunnable;
import app.home.listeners.TableHistoryAdapter;
import app.home.listeners.TableSpinnerListener;

import androidx.recyclerview.widget.DefaultItemAnimator;

import menu.LiveDataObserver;
import menu.ObserverEntry;

import app.text.StringUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import activity.HostActivity;

import app.table.ChartRefresher;

import com.galnerex.belsator.predictor2.R;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.play_billing.F0_2;

import prefs.AppPrefs;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeMap;

import database.CursorUtils;
import fragment.ViewLifecycleOwner;

import org.json.JSONObject;

import app.main.AppConfig;

import app.casino.CasinoDatabaseHelper;
import app.casino.ServiceHolder;

import app.betting.BettingRecord;
import app.betting.DiceResult;

import app.compat.ApiClient;
import app.compat.CompatUtils;

import app.belsator.data.DataWrapper;

/**
 * Screen for one sic bo table. The user picks a table, enters three choices per round, stores them
 * in belsator_table_number, and sees history boards, charts and the Martin prediction panels.
 */
public class TableFragment extends DominoRenderer {

    /**
     * Pick from the first option group. It is 1 to 6 after onClickSave reads the buttons, and 0
     * means nothing is picked, which is the value a successful save and clearDisplay set it back
     * to.
     */
    public int bigSmallChoice = 0;
    /**
     * Pick from the second option group, with the same 1 to 6 range and the same 0-for-none rule
     * as bigSmallChoice.
     */
    public int evenOddChoice = 0;
    /**
     * Pick from the third option group. The three picks become dice1, dice2 and dice3 of the saved
     * round, and their sum becomes its value.
     */
    public int numberChoice = 0;
    /**
     * Panel that updateRoundResults fills from the first result array. It is bound to the bigStage
     * include in onCreateView.
     */
    public ResultPanelBinding bigSmallPanel;
    /**
     * Panel that updateRoundResults fills from the second result array. It is bound with bindAlt
     * to the oddStage include.
     */
    public ResultPanelBinding evenOddPanel;
    /**
     * Set only once onCreateView has found every required view.
     */
    public TableFragmentBinding binding;
    public BetOptionsBinding betOptions;
    /**
     * Row id of the selected table. A value below 1 means no table is chosen, and onClickSave
     * refuses to save then; loadLastGame queries games by this id.
     */
    public long tableId = 0L;
    /**
     * Reapplied with setSelection at the end of onViewCreated, so a recreated view selects the
     * same spinner row again.
     */
    public int spinnerPosition = 0;
    /**
     * Repository from getInstance. Its payload is cast to CasinoDatabaseHelper for every raw query
     * and insert in this class.
     */
    public final DataWrapper gameRepository = DataWrapper.getInstance();
    /**
     * Selection listener for the table spinner, attached in onViewCreated.
     */
    public final TableSpinnerListener tableSpinnerListener = new TableSpinnerListener(1, this);
    /**
     * Game on screen. It is null when the table has no stored game, and onClickSave then creates
     * and inserts one on the first save. endTime holds the game row id and startTime holds the
     * table id.
     */
    public BetSlip currentGame;
    /**
     * Casino row loaded in onCreate. onViewCreated requires it to be non-null and uses its gameId
     * as the casino id when listing tables.
     */
    public BettingRecord currentTable;
    /**
     * Delay in ms before chart updates are posted to the WebViews. It starts at 1000 and drops to
     * 100 after the first refresh in updateRoundResults, so only the first post waits the full
     * second after the chart pages start loading.
     */
    public long refreshDelay = 1000L;
    public LinearLayoutManager linearLayoutManager;
    /**
     * Adapter over the table cursor that shows each table's name column in the spinner.
     */
    public SimpleCursorAdapter spinnerAdapter;
    /**
     * Options menu provider, also used as the key under which the menu registry keeps its
     * lifecycle entry.
     */
    public final OptionsMenuHandler viewModelKey = new OptionsMenuHandler(0, this);
    /**
     * History list adapter. updateDisplay points its items at currentGame.bets, so it shows the
     * same list object that saved rounds are appended to.
     */
    public TableHistoryAdapter numberAdapter;
    /**
     * One long-click handler shared by the rate and total texts of both panels.
     */
    public final ItemLongClickHandler longClickListener = new ItemLongClickHandler(0, this);
    /**
     * Callback set on the /generate2 request in generatePrediction.
     */
    public final DataWrapper generateResponseListener = new DataWrapper(2, this);

    /**
     * Writes two parsed result arrays into the panels and into the last two rounds, then schedules
     * both chart updates. Each array needs at least seven entries: [0] step, [1] rate, [2] total,
     * [3] and [4] running strings, [5] a comma list whose last item is used, and [6] three
     * comma-separated labels. roundIndex must be from 2 to bets.size(). With no game, or with
     * fewer rounds than start_position, both panels are reset to zeros instead.
     */
    public static void updateRoundResults(TableFragment fragment, String[] firstResult, String[] secondResult, int roundIndex) {
        BetSlip game = fragment.currentGame;
        if (game != null) {
            int size = game.bets.size();
            BetSlip configGame = fragment.currentGame;
            int startPosition;
            if (configGame.bettingConfig != null) {
                try {
                    // start_position comes from the game's JSON setting; a null setting, bad JSON
                    // or a missing key all fall back to 7.
                    startPosition = new JSONObject(configGame.bettingConfig).getInt("start_position");
                } catch (Exception e) {
                    startPosition = 7;
                }
            } else {
                startPosition = 7;
            }
            // Example: with start_position 7 and six stored rounds, 6 < 7, so control falls
            // through to the reset code at the end.
            if (size >= startPosition) {
                String outcomes = fragment.currentGame.countOutcomes();
                // The number chart update is posted to its WebView after refreshDelay instead of
                // running now.
                fragment.binding.numberChartView.postDelayed(new ChartRefresher(fragment, outcomes, 4, false), fragment.refreshDelay);
                // Only the first call lowers the delay; later calls keep 100 ms.
                if (fragment.refreshDelay > 500L) {
                    fragment.refreshDelay = 100L;
                }
                // Parsing throws NumberFormatException on a non-numeric entry, and nothing here
                // catches it.
                int bigSmallStep = Integer.parseInt(firstResult[0]);
                double bigSmallRate = Double.parseDouble(firstResult[1]);
                double bigSmallTotal = Double.parseDouble(firstResult[2]);
                // Needs at least three labels, or indexing labelText3's entry throws.
                String[] bigSmallLabels = firstResult[6].split(",");
                // S labels are shown in blue and B labels in red; any other label keeps the view's
                // previous color but still sets the text.
                if (bigSmallLabels[0].equals("S")) {
                    fragment.bigSmallPanel.labelText1.setTextColor(Color.BLUE);
                } else if (bigSmallLabels[0].equals("B")) {
                    fragment.bigSmallPanel.labelText1.setTextColor(Color.RED);
                }
                fragment.bigSmallPanel.labelText1.setText(bigSmallLabels[0]);
                if (bigSmallLabels[1].equals("S")) {
                    fragment.bigSmallPanel.labelText2.setTextColor(Color.BLUE);
                } else if (bigSmallLabels[1].equals("B")) {
                    fragment.bigSmallPanel.labelText2.setTextColor(Color.RED);
                }
                fragment.bigSmallPanel.labelText2.setText(bigSmallLabels[1]);
                if (bigSmallLabels[2].equals("S")) {
                    fragment.bigSmallPanel.labelText3.setTextColor(Color.BLUE);
                } else if (bigSmallLabels[2].equals("B")) {
                    fragment.bigSmallPanel.labelText3.setTextColor(Color.RED);
                }
                fragment.bigSmallPanel.labelText3.setText(bigSmallLabels[2]);
                // The step also drives the progress bar, whose max updateDisplay sets from
                // step_length.
                fragment.bigSmallPanel.progressBar.setProgress(bigSmallStep);
                // previous and current are the rounds at roundIndex-2 and roundIndex-1, and both
                // must be DiceResult objects.
                DiceResult previous = (DiceResult) fragment.currentGame.bets.get(roundIndex - 2);
                DiceResult current = (DiceResult) fragment.currentGame.bets.get(roundIndex - 1);
                // The big/small step, rate, total and first label are stored on the round in these
                // fields.
                current.firstHalfHome = bigSmallStep;
                current.homeRate = bigSmallRate;
                current.awayRate = bigSmallTotal;
                current.dice1Label = bigSmallLabels[0];
                // A blank label on the previous round means the chain starts at this round, so
                // entries [3] and [4] of the array are taken as they are.
                if (StringUtils.isBlank(previous.dice1Label)) {
                    current.dice2Label = firstResult[3];
                    String str = firstResult[4];
                    current.numbers = str;
                    // lastIndexOf returns -1 when there is no comma, so the whole string is
                    // parsed. Example: "2,5,8" gives 8, which is stored as 7 after subtracting 1.
                    current.firstHalfAway = Integer.valueOf(str.substring(str.lastIndexOf(",") + 1)).intValue() - 1;
                } else {
                    // Otherwise the chain grows from the previous round: a previous "1,2" with
                    // step 2 gives "1,2,3".
                    current.dice2Label = previous.dice2Label + "," + Integer.toString(bigSmallStep + 1);
                    String str2 = firstResult[5];
                    // Example: [5] = "3,6" gives 6, which is stored as it is, and numbers becomes
                    // the previous numbers plus ",7".
                    int lastValue = Integer.valueOf(str2.substring(str2.lastIndexOf(",") + 1)).intValue();
                    current.firstHalfAway = lastValue;
                    String str3 = previous.numbers + "," + Integer.toString(lastValue + 1);
                    current.numbers = str3;
                    // Writes the extended strings back into the caller's array, so the
                    // ChartUpdateTask posted below sees them too.
                    firstResult[3] = current.dice2Label;
                    firstResult[4] = str3;
                }
                String format;
                // The Martin lines use blue for S and red for anything else, including B.
                if (bigSmallLabels[0].equals("S")) {
                    format = "blue";
                } else {
                    format = "red";
                }
                StringBuilder sbP = HtmlFormatter.newBuilder("Martin Big/Small : <font color='", format, "' size='5'><big>");
                // bitValues is indexed by the step, so the step must stay inside that array;
                // lowBitMasks is used the same way below.
                sbP.append(AppConfig.bitValues[bigSmallStep]);
                sbP.append(" (");
                // The amount is the table value times the game's betting unit with thousands
                // grouping; for example, a value of 4 with unit 1000 prints "4,000".
                sbP.append(new DecimalFormat("#,###").format(AppConfig.bitValues[bigSmallStep] * fragment.currentGame.getBettingUnit()));
                sbP.append(")</big></font> ");
                fragment.bigSmallPanel.martinText.setText(Html.fromHtml(sbP.toString(), 63));
                StringBuilder sbP2 = HtmlFormatter.newBuilder("Super Martin : <font color='", format, "' size='5'><big>");
                sbP2.append(AppConfig.lowBitMasks[bigSmallStep]);
                sbP2.append(" (");
                sbP2.append(new DecimalFormat("#,###").format(AppConfig.lowBitMasks[bigSmallStep] * fragment.currentGame.getBettingUnit()));
                sbP2.append(")</big></font> ");
                fragment.bigSmallPanel.superMartinText.setText(Html.fromHtml(sbP2.toString(), 63));
                // Rounds to two decimals: 3.14159 becomes 314 / 100 = 3.14.
                fragment.bigSmallPanel.rateText.setText(Double.toString(Math.round(bigSmallRate * 100.0d) / 100.0d));
                // Large values get a smaller text size, in sp units. Only the reset paths set
                // sizes back to 18.
                if (Math.abs(bigSmallRate) >= 100.0d) {
                    fragment.bigSmallPanel.rateText.setTextSize(2, 16.0f);
                }
                fragment.bigSmallPanel.totalText.setText(Double.toString(Math.round(bigSmallTotal * 100.0d) / 100.0d));
                // Totals shrink in two steps: 14 sp from 1000 up and 16 sp from 100 up.
                if (Math.abs(bigSmallTotal) >= 1000.0d) {
                    fragment.bigSmallPanel.totalText.setTextSize(2, 14.0f);
                } else if (Math.abs(bigSmallTotal) >= 100.0d) {
                    fragment.bigSmallPanel.totalText.setTextSize(2, 16.0f);
                }
                // The second array follows the same layout as the first and fills the even/odd
                // panel.
                int evenOddStep = Integer.parseInt(secondResult[0]);
                double evenOddRate = Double.parseDouble(secondResult[1]);
                double evenOddTotal = Double.parseDouble(secondResult[2]);
                String[] evenOddLabels = secondResult[6].split(",");
                // Here E is shown in red and O in blue.
                if (evenOddLabels[0].equals("E")) {
                    fragment.evenOddPanel.labelText1.setTextColor(Color.RED);
                } else if (evenOddLabels[0].equals("O")) {
                    fragment.evenOddPanel.labelText1.setTextColor(Color.BLUE);
                }
                fragment.evenOddPanel.labelText1.setText(evenOddLabels[0]);
                if (evenOddLabels[1].equals("E")) {
                    fragment.evenOddPanel.labelText2.setTextColor(Color.RED);
                } else if (evenOddLabels[1].equals("O")) {
                    fragment.evenOddPanel.labelText2.setTextColor(Color.BLUE);
                }
                fragment.evenOddPanel.labelText2.setText(evenOddLabels[1]);
                if (evenOddLabels[2].equals("E")) {
                    fragment.evenOddPanel.labelText3.setTextColor(Color.RED);
                } else if (evenOddLabels[2].equals("O")) {
                    fragment.evenOddPanel.labelText3.setTextColor(Color.BLUE);
                }
                fragment.evenOddPanel.labelText3.setText(evenOddLabels[2]);
                fragment.evenOddPanel.progressBar.setProgress(evenOddStep);
                // Even/odd results go into separate fields from big/small. The total is stored in
                // awayOdds, and the labels go in note1..note3.
                current.evenOddStep = evenOddStep;
                current.evenOddRate = evenOddRate;
                current.awayOdds = evenOddTotal;
                current.note1 = evenOddLabels[0];
                // Same chain rule as for big/small, kept in note2, note3 and homeOdds.
                if (StringUtils.isBlank(previous.note1)) {
                    current.note2 = secondResult[3];
                    String str4 = secondResult[4];
                    current.note3 = str4;
                    // Example: "4,9" gives 9, stored as 8 in homeOdds.
                    current.homeOdds = Integer.valueOf(str4.substring(str4.lastIndexOf(",") + 1)).intValue() - 1;
                } else {
                    current.note2 = previous.note2 + "," + Integer.toString(evenOddStep + 1);
                    String str5 = secondResult[5];
                    int lastValue2 = Integer.valueOf(str5.substring(str5.lastIndexOf(",") + 1)).intValue();
                    current.homeOdds = lastValue2;
                    // Example: a previous note3 of "2,5" and [5] ending in 6 gives "2,5,7".
                    String str6 = previous.note3 + "," + Integer.toString(lastValue2 + 1);
                    current.note3 = str6;
                    secondResult[3] = current.note2;
                    secondResult[4] = str6;
                }
                // O is blue and anything else is red, the reverse of the big/small colors.
                String str7 = evenOddLabels[0].equals("O") ? "blue" : "red";
                StringBuilder sbP3 = HtmlFormatter.newBuilder("Martin Even/Odd : <font color='", str7, "' size='5'><big>");
                sbP3.append(AppConfig.bitValues[evenOddStep]);
                sbP3.append(" (");
                sbP3.append(new DecimalFormat("#,###").format(AppConfig.bitValues[evenOddStep] * fragment.currentGame.getBettingUnit()));
                sbP3.append(")</big></font> ");
                fragment.evenOddPanel.martinText.setText(Html.fromHtml(sbP3.toString(), 63));
                StringBuilder sbP4 = HtmlFormatter.newBuilder("Super Martin Even/Odd : <font color='", str7, "' size='5'><big>");
                sbP4.append(AppConfig.lowBitMasks[evenOddStep]);
                sbP4.append(" (");
                sbP4.append(new DecimalFormat("#,###").format(AppConfig.lowBitMasks[evenOddStep] * fragment.currentGame.getBettingUnit()));
                sbP4.append(")</big></font> ");
                fragment.evenOddPanel.superMartinText.setText(Html.fromHtml(sbP4.toString(), 63));
                fragment.evenOddPanel.rateText.setText(Double.toString(Math.round(evenOddRate * 100.0d) / 100.0d));
                if (Math.abs(evenOddRate) >= 100.0d) {
                    fragment.evenOddPanel.rateText.setTextSize(2, 16.0f);
                }
                fragment.evenOddPanel.totalText.setText(Double.toString(Math.round(evenOddTotal * 100.0d) / 100.0d));
                if (Math.abs(evenOddTotal) >= 1000.0d) {
                    fragment.evenOddPanel.totalText.setTextSize(2, 14.0f);
                } else if (Math.abs(evenOddTotal) >= 100.0d) {
                    fragment.evenOddPanel.totalText.setTextSize(2, 16.0f);
                }
                BetSlip betSlip = fragment.currentGame;
                // Builds the x-axis list "0,1,...,n" for n rounds; with three rounds it is
                // "0,1,2,3".
                StringBuffer stringBuffer = new StringBuffer("0");
                for (int i5 = 1; i5 < betSlip.bets.size() + 1; i5++) {
                    stringBuffer.append("," + i5);
                }
                // Both arrays, including the strings written back above, go to the Martin chart
                // task after refreshDelay.
                fragment.binding.martinChartView.postDelayed(new ChartUpdateTask(fragment, stringBuffer.toString(), firstResult, secondResult, 0), fragment.refreshDelay);
                // Returns so the reset code below runs only when there is no game or too few
                // rounds.
                return;
            }
        }
        // Reset path: clears the labels, zeroes the values and bars, and sets text sizes back to
        // 18 sp.
        fragment.bigSmallPanel.labelText1.setText("");
        fragment.bigSmallPanel.labelText2.setText("");
        fragment.bigSmallPanel.labelText3.setText("");
        fragment.bigSmallPanel.rateText.setText("0");
        fragment.bigSmallPanel.totalText.setText("0");
        fragment.bigSmallPanel.progressBar.setProgress(0);
        fragment.bigSmallPanel.martinText.setText(Html.fromHtml("Martin Big/Small : <big>0</big>", 63));
        fragment.bigSmallPanel.rateText.setTextSize(2, 18.0f);
        fragment.bigSmallPanel.superMartinText.setText(Html.fromHtml("Super Martin Big/Small : <big>0</big>", 63));
        fragment.bigSmallPanel.totalText.setTextSize(2, 18.0f);
        fragment.evenOddPanel.labelText1.setText("");
        fragment.evenOddPanel.labelText2.setText("");
        fragment.evenOddPanel.labelText3.setText("");
        fragment.evenOddPanel.rateText.setText("0");
        fragment.evenOddPanel.totalText.setText("0");
        fragment.evenOddPanel.progressBar.setProgress(0);
        fragment.evenOddPanel.martinText.setText(Html.fromHtml("Martin Even/Odd : <big>0</big>", 63));
        fragment.evenOddPanel.rateText.setTextSize(2, 18.0f);
        fragment.evenOddPanel.superMartinText.setText(Html.fromHtml("Super Martin Even/Odd : <big>0</big>", 63));
        fragment.evenOddPanel.totalText.setTextSize(2, 18.0f);
    }

    /**
     * Sets up the screen shell, the menu, the charts, the visibility preferences and the table
     * spinner. It relies on onCreate having set currentTable and on onCreateView having built
     * binding and both panels.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        bindViews();
        // Hides the title and the first and third spinners, leaving only the second spinner, which
        // lists tables; the drawer is locked.
        this.titleView.setVisibility(8);
        this.firstSpinner.setVisibility(8);
        this.secondSpinner.setVisibility(0);
        this.thirdSpinner.setVisibility(8);
        this.drawerLayout.setDrawerLockMode(1);
        // Registers the options menu provider for the view lifecycle, replacing an earlier registration.
        HostActivity activity = requireActivity();
        ViewLifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        MenuProviderRegistry menuRegistry = activity.menuHost;
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        HashMap providerEntries = (HashMap) menuRegistry.providers;
        OptionsMenuHandler viewModelKey = this.viewModelKey;
        // Removing the entry under the same key first keeps at most one entry per provider. The
        // old entry's observer is detached and cleared before the new one is stored.
        ObserverEntry previousEntry = (ObserverEntry) providerEntries.remove(viewModelKey);
        if (previousEntry != null) {
            previousEntry.lifecycle.f(previousEntry.observer);
            previousEntry.observer = null;
        }
        // The new entry is tied to the view lifecycle, not to the fragment's lifecycle.
        LiveDataObserver observer = new LiveDataObserver(menuRegistry, viewModelKey);
        providerEntries.put(viewModelKey, new ObserverEntry(lifecycle, observer));
        // Save button clicks go through MultiActionClickListener with mode 0.
        this.betOptions.saveButton.setOnClickListener(new MultiActionClickListener(0, this));
        String str = AppConfig.subValidDate;
        // A null or blank subscription date calls navigate with the billing destination, and the
        // setup below still runs.
        if (str == null || str.trim().length() == 0) {
            g2_2.e(view).navigate(R.id.nav_billing, null, null);
        }
        String str2 = getString(R.string.table_empty_title) + "\n\n\n" + getString(R.string.table_empty_hint);
        this.binding.emptyText.setText(str2);
        // JavaScript is enabled because chart updates are sent as javascript: URLs, as in
        // clearDisplay.
        this.binding.martinChartView.getSettings().setJavaScriptEnabled(true);
        this.binding.martinChartView.loadUrl("file:///android_asset/www/chartjs.html");
        this.binding.numberChartView.getSettings().setJavaScriptEnabled(true);
        this.binding.numberChartView.loadUrl("file:///android_asset/www/chartjs2.html");
        // one_array defaults to hidden. chart_no defaults to shown and controls both this WebView
        // and its layout further down.
        if (AppPrefs.getBoolean("one_array", false)) {
            this.binding.oneArrayLayout1.setVisibility(0);
            this.binding.oneArrayLayout2.setVisibility(0);
        } else {
            this.binding.oneArrayLayout1.setVisibility(8);
            this.binding.oneArrayLayout2.setVisibility(8);
        }
        if (AppPrefs.getBoolean("chart_no", true)) {
            this.binding.numberChartView.setVisibility(0);
        } else {
            this.binding.numberChartView.setVisibility(8);
        }
        ItemLongClickHandler itemLongClickHandler = this.longClickListener;
        this.bigSmallPanel.rateText.setOnLongClickListener(itemLongClickHandler);
        this.bigSmallPanel.totalText.setOnLongClickListener(itemLongClickHandler);
        this.evenOddPanel.rateText.setOnLongClickListener(itemLongClickHandler);
        this.evenOddPanel.totalText.setOnLongClickListener(itemLongClickHandler);
        // Throws when onCreate found no positive casino id, so this screen cannot be set up
        // without one.
        java.util.Objects.requireNonNull(this.currentTable);
        this.numberAdapter = new TableHistoryAdapter();
        this.linearLayoutManager = new LinearLayoutManager(1);
        LinearLayoutManager linearLayoutManager = this.linearLayoutManager;
        linearLayoutManager.c1(1);
        // The history list uses the linear layout manager, a default item animator and
        // numberAdapter.
        this.binding.historyList.setLayoutManager(this.linearLayoutManager);
        this.binding.historyList.setItemAnimator(new DefaultItemAnimator());
        this.binding.historyList.setAdapter(this.numberAdapter);
        // data_list defaults to hidden and chart defaults to shown.
        if (AppPrefs.getBoolean("data_list", false)) {
            this.binding.historyList.setVisibility(0);
        } else {
            this.binding.historyList.setVisibility(8);
        }
        if (AppPrefs.getBoolean("chart", true)) {
            this.binding.chartLayout.setVisibility(0);
        } else {
            this.binding.chartLayout.setVisibility(8);
        }
        if (AppPrefs.getBoolean("chart_no", true)) {
            this.binding.numberChartLayout.setVisibility(0);
        } else {
            this.binding.numberChartLayout.setVisibility(8);
        }
        long casinoId = this.currentTable.gameId;
        // Lists every table of this casino in id order; the cursor then backs the spinner adapter.
        Cursor cursorRawQuery = ((CasinoDatabaseHelper) this.gameRepository.payload).getReadableDatabase()
                .rawQuery("SELECT a.* FROM belsator_table a   WHERE a.casino_id = " + casinoId + " order by a._id asc  ", null);
        // With no tables, the empty message replaces the table view, but the spinner still gets
        // the empty cursor.
        if (cursorRawQuery.getCount() <= 0) {
            this.binding.emptyText.setVisibility(0);
            this.binding.tableViewLayout.setVisibility(8);
        }
        String[] strArr = {"name"};
        int[] iArr = {android.R.id.text1};
        Context context = getContext();
        // Maps the name column to text1 in each spinner row.
        SimpleCursorAdapter simpleCursorAdapter = new SimpleCursorAdapter(context, R.layout.spinner_item, cursorRawQuery, strArr, iArr, 1);
        this.spinnerAdapter = simpleCursorAdapter;
        simpleCursorAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        this.secondSpinner.setAdapter(this.spinnerAdapter);
        this.secondSpinner.setOnItemSelectedListener(this.tableSpinnerListener);
        // Called after the listener is attached, so restoring spinnerPosition goes through the
        // same listener as a user's choice.
        this.secondSpinner.setSelection(this.spinnerPosition);
    }

    /**
     * Reads the casino id from the arguments. A value of 0 or a missing key leaves currentTable
     * null, which onViewCreated then rejects; missing arguments throw here.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        long casinoId = getArguments().getLong("casino");
        if (casinoId > 0L) {
            this.currentTable = this.gameRepository.queryCasino(casinoId);
        }
    }

    /**
     * Inflates the layout and looks up each required view in a fixed order. i always holds the id
     * of the view being looked up, so when a lookup returns null, the exception names the first
     * view that is missing. binding, betOptions and both panels are set only when every view is
     * found.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.table_fragment, viewGroup, false);
        LinearLayout rootLayout = (LinearLayout) viewInflate;
        int i = R.id.scrollNumber;
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) F0_2.j(viewInflate, R.id.scrollNumber);
        if (horizontalScrollView != null) {
            i = R.id.scrollBigSmall;
            HorizontalScrollView horizontalScrollView2 = (HorizontalScrollView) F0_2.j(viewInflate, R.id.scrollBigSmall);
            if (horizontalScrollView2 != null) {
                i = R.id.scrollEvenOdd;
                HorizontalScrollView horizontalScrollView3 = (HorizontalScrollView) F0_2.j(viewInflate, R.id.scrollEvenOdd);
                if (horizontalScrollView3 != null) {
                    i = R.id.imageViewCount1;
                    if (((ImageView) F0_2.j(viewInflate, R.id.imageViewCount1)) != null) {
                        i = R.id.imageViewCount2;
                        if (((ImageView) F0_2.j(viewInflate, R.id.imageViewCount2)) != null) {
                            i = R.id.imageViewCount3;
                            if (((ImageView) F0_2.j(viewInflate, R.id.imageViewCount3)) != null) {
                                i = R.id.imageViewCount4;
                                if (((ImageView) F0_2.j(viewInflate, R.id.imageViewCount4)) != null) {
                                    i = R.id.imageViewCount5;
                                    if (((ImageView) F0_2.j(viewInflate, R.id.imageViewCount5)) != null) {
                                        i = R.id.imageViewCount6;
                                        if (((ImageView) F0_2.j(viewInflate, R.id.imageViewCount6)) != null) {
                                            i = R.id.betOptions;
                                            View saveView = F0_2.j(viewInflate, R.id.betOptions);
                                            if (saveView != null) {
                                                BetOptionsBinding.bind(saveView);
                                                i = R.id.bigStage;
                                                View bigStageView = F0_2.j(viewInflate, R.id.bigStage);
                                                if (bigStageView != null) {
                                                    ResultPanelBinding.bind(bigStageView);
                                                    i = R.id.oddStage;
                                                    View oddStageView = F0_2.j(viewInflate, R.id.oddStage);
                                                    if (oddStageView != null) {
                                                        ResultPanelBinding.bindAlt(oddStageView);
                                                        i = R.id.layoutOneArray1;
                                                        LinearLayout linearLayout = (LinearLayout) F0_2.j(viewInflate, R.id.layoutOneArray1);
                                                        if (linearLayout != null) {
                                                            i = R.id.layoutOneArray2;
                                                            LinearLayout linearLayout2 = (LinearLayout) F0_2.j(viewInflate, R.id.layoutOneArray2);
                                                            if (linearLayout2 != null) {
                                                                i = R.id.layoutCounts;
                                                                if (((LinearLayout) F0_2.j(viewInflate, R.id.layoutCounts)) != null) {
                                                                    i = R.id.layoutNumberArray;
                                                                    LinearLayout linearLayout3 = (LinearLayout) F0_2.j(viewInflate, R.id.layoutNumberArray);
                                                                    if (linearLayout3 != null) {
                                                                        i = R.id.layoutBigSmallArray;
                                                                        LinearLayout linearLayout4 = (LinearLayout) F0_2.j(viewInflate, R.id.layoutBigSmallArray);
                                                                        if (linearLayout4 != null) {
                                                                            i = R.id.layoutEvenOddArray;
                                                                            LinearLayout linearLayout5 = (LinearLayout) F0_2.j(viewInflate, R.id.layoutEvenOddArray);
                                                                            if (linearLayout5 != null) {
                                                                                i = R.id.layoutChart;
                                                                                LinearLayout linearLayout6 = (LinearLayout) F0_2.j(viewInflate, R.id.layoutChart);
                                                                                if (linearLayout6 != null) {
                                                                                    i = R.id.layoutNumberChart;
                                                                                    LinearLayout linearLayout7 = (LinearLayout) F0_2.j(viewInflate, R.id.layoutNumberChart);
                                                                                    if (linearLayout7 != null) {
                                                                                        i = R.id.layoutTableView;
                                                                                        LinearLayout linearLayout8 = (LinearLayout) F0_2.j(viewInflate, R.id.layoutTableView);
                                                                                        if (linearLayout8 != null) {
                                                                                            i = R.id.historyList;
                                                                                            RecyclerView recyclerView = (RecyclerView) F0_2.j(viewInflate, R.id.historyList);
                                                                                            if (recyclerView != null) {
                                                                                                i = R.id.textTotalCount;
                                                                                                TextView textView = (TextView) F0_2.j(viewInflate, R.id.textTotalCount);
                                                                                                if (textView != null) {
                                                                                                    i = R.id.textBigCount;
                                                                                                    TextView textView2 = (TextView) F0_2.j(viewInflate, R.id.textBigCount);
                                                                                                    if (textView2 != null) {
                                                                                                        i = R.id.textSmallCount;
                                                                                                        TextView textView3 = (TextView) F0_2.j(viewInflate, R.id.textSmallCount);
                                                                                                        if (textView3 != null) {
                                                                                                            i = R.id.textOddCount;
                                                                                                            TextView textView4 = (TextView) F0_2.j(viewInflate, R.id.textOddCount);
                                                                                                            if (textView4 != null) {
                                                                                                                i = R.id.textEvenCount;
                                                                                                                TextView textView5 = (TextView) F0_2.j(viewInflate, R.id.textEvenCount);
                                                                                                                if (textView5 != null) {
                                                                                                                    i = R.id.textTripleCount;
                                                                                                                    TextView textView6 = (TextView) F0_2.j(viewInflate, R.id.textTripleCount);
                                                                                                                    if (textView6 != null) {
                                                                                                                        i = R.id.textEmpty;
                                                                                                                        TextView textView7 = (TextView) F0_2.j(viewInflate, R.id.textEmpty);
                                                                                                                        if (textView7 != null) {
                                                                                                                            i = R.id.textTime;
                                                                                                                            TextView textView8 = (TextView) F0_2.j(viewInflate, R.id.textTime);
                                                                                                                            if (textView8 != null) {
                                                                                                                                i = R.id.webViewNumberChart;
                                                                                                                                WebView webView = (WebView) F0_2.j(viewInflate, R.id.webViewNumberChart);
                                                                                                                                if (webView != null) {
                                                                                                                                    i = R.id.webViewMartinChart;
                                                                                                                                    WebView webView2 = (WebView) F0_2.j(viewInflate, R.id.webViewMartinChart);
                                                                                                                                    if (webView2 != null) {
                                                                                                                                        // The binding constructor takes its views by
                                                                                                                                        // position, so the argument order must match its
                                                                                                                                        // parameters.
                                                                                                                                        this.binding = new TableFragmentBinding(rootLayout, horizontalScrollView, horizontalScrollView2, horizontalScrollView3, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, webView, webView2);
                                                                                                                                        this.betOptions = BetOptionsBinding.bind(saveView);
                                                                                                                                        // Each panel comes from its own included view.
                                                                                                                                        // Swapping them would swap which panel the big/small
                                                                                                                                        // and even/odd results fill.
                                                                                                                                        this.bigSmallPanel = ResultPanelBinding.bind(bigStageView);
                                                                                                                                        this.evenOddPanel = ResultPanelBinding.bindAlt(oddStageView);
                                                                                                                                        // Returns the root LinearLayout of the inflated
                                                                                                                                        // layout.
                                                                                                                                        return this.binding.root;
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
                }
            }
        }
        // Reached only when a lookup came back null; i is the id of that view.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Resets both panels and the Martin chart, then asks the server for a prediction. It stops
     * with a message unless the device is online and an email is stored. Member types
     * "B", "F" and "J" send nothing and see no message.
     */
    public final void generatePrediction() {
        // The panels are reset with the shorter "Martin :" captions, not the captions that
        // clearDisplay uses.
        this.bigSmallPanel.rateText.setText("0");
        this.bigSmallPanel.totalText.setText("0");
        this.bigSmallPanel.labelText1.setText("");
        this.bigSmallPanel.labelText2.setText("");
        this.bigSmallPanel.labelText3.setText("");
        this.bigSmallPanel.progressBar.setProgress(0);
        this.bigSmallPanel.martinText.setText(Html.fromHtml("Martin : <big>0</big>", 63));
        this.bigSmallPanel.rateText.setTextSize(2, 18.0f);
        this.bigSmallPanel.superMartinText.setText(Html.fromHtml("Super Martin : <big>0</big>", 63));
        this.bigSmallPanel.totalText.setTextSize(2, 18.0f);
        this.evenOddPanel.rateText.setText("0");
        this.evenOddPanel.totalText.setText("0");
        this.evenOddPanel.labelText1.setText("");
        this.evenOddPanel.labelText2.setText("");
        this.evenOddPanel.labelText3.setText("");
        this.evenOddPanel.progressBar.setProgress(0);
        this.evenOddPanel.martinText.setText(Html.fromHtml("Martin : <big>0</big>", 63));
        this.evenOddPanel.rateText.setTextSize(2, 18.0f);
        this.evenOddPanel.superMartinText.setText(Html.fromHtml("Super Martin : <big>0</big>", 63));
        this.evenOddPanel.totalText.setTextSize(2, 18.0f);
        // Zeroes the Martin chart before any request is made.
        this.binding.martinChartView.loadUrl("javascript:showChartMartinIndex('0', '0', '0')");
        // The online and stored-email checks come first, and each failure shows its own message.
        if (!CompatUtils.isOnline()) {
            showMessage(getString(R.string.check_login_network));
            return;
        }
        if (!CompatUtils.hasStoredEmail()) {
            showMessage(getString(R.string.table_login_first));
            return;
        }
        try {
            // TreeMap keeps its keys sorted, so the parameters go out in the order email, name,
            // resultMessage.
            TreeMap treeMap = new TreeMap();
            String email = ServiceHolder.getSettingOrDefault("email", "");
            // This second check reads the email setting directly; a blank value shows
            // table_no_email.
            if (email != null && email.trim().length() != 0) {
                String memberType = ServiceHolder.getSettingOrDefault("member_type", "");
                if (!memberType.equals("B") && !memberType.equals("F") && !memberType.equals("J")) {
                    // The whole game is encoded by toCodeString as resultMessage.
                    String string = this.currentGame.toCodeString();
                    ArrayList arrayList = this.currentGame.bets;
                    // Uses the second-to-last round. With fewer than two rounds or no game, an
                    // exception is thrown and the catch below ends the call with no request and no
                    // message.
                    DiceResult dice = (DiceResult) arrayList.get(arrayList.size() - 2);
                    treeMap.put("email", email);
                    treeMap.put("resultMessage", string);
                    treeMap.put("name", dice.getStatsText());
                    ApiRequest apiRequest = ApiClient.instance.newRequest();
                    // The response is handled by generateResponseListener, not by this method.
                    apiRequest.callback = this.generateResponseListener;
                    // Posts to the /generate2 path under AppConfig.baseUrl.
                    apiRequest.send(AppConfig.baseUrl.concat("/generate2"), treeMap);
                    return;
                }
            } else {
                showMessage(getString(R.string.table_no_email));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces currentGame with the newest game stored for tableId, loads its rounds and redraws
     * the screen. When no game is stored, currentGame becomes null and updateDisplay shows zeros.
     */
    public final void loadLastGame() {
        // Clears the screen first so nothing from the previous table stays visible.
        clearDisplay();
        long j = this.tableId;
        DataWrapper dataWrapper = this.gameRepository;
        // DESC with LIMIT 1 selects the game with the highest id for this table.
        Cursor cursorRawQuery = ((CasinoDatabaseHelper) dataWrapper.payload).getReadableDatabase().rawQuery("SELECT c.*  FROM belsator_table a, belsator_table_game c \n WHERE a._id = c.belsator_table_id AND a._id = " + j + " ORDER BY c._id DESC  LIMIT 1 ", null);
        BetSlip betSlip = null;
        if (cursorRawQuery.moveToFirst()) {
            BetSlip betSlip2 = new BetSlip();
            // The game row id goes into endTime and the table id into startTime; later code uses
            // endTime as the game id.
            betSlip2.endTime = CursorUtils.getLong(cursorRawQuery, "_id");
            betSlip2.timestamp = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("start_time"));
            betSlip2.startTime = CursorUtils.getLong(cursorRawQuery, "belsator_table_id");
            // The JSON setting holds start_position and step_length, which updateRoundResults and
            // updateDisplay read.
            betSlip2.bettingConfig = cursorRawQuery.getString(cursorRawQuery.getColumnIndex("setting"));
            cursorRawQuery.getLong(cursorRawQuery.getColumnIndex("big_count"));
            cursorRawQuery.getLong(cursorRawQuery.getColumnIndex("small_count"));
            cursorRawQuery.getLong(cursorRawQuery.getColumnIndex("odd_count"));
            cursorRawQuery.getLong(cursorRawQuery.getColumnIndex("even_count"));
            betSlip = betSlip2;
        }
        // The cursor is closed before the rounds are loaded by their own query.
        cursorRawQuery.close();
        this.currentGame = betSlip;
        if (betSlip != null) {
            // Rounds are loaded by the game id.
            this.currentGame.bets = dataWrapper.queryTableNumbers(betSlip.endTime);
        }
        updateDisplay();
    }

    /**
     * Redraws the time, the counters, the history list and the progress range from currentGame,
     * then calls renderCharts. With no game, it shows the current clock time and zeros and returns
     * before the charts.
     */
    public final void updateDisplay() {
        if (this.currentGame == null) {
            this.binding.timeText.setText(new SimpleDateFormat("- HH:mm:ss").format(new Date(System.currentTimeMillis())).toString());
            this.binding.totalCountText.setText("0");
            this.binding.homeScoreText.setText("0");
            this.binding.awayScoreText.setText("0");
            this.binding.homeCardsText.setText("0");
            this.binding.awayCardsText.setText("0");
            this.binding.rollCountText.setText("0");
            // Setting items to null empties the history list.
            this.numberAdapter.items = null;
            this.numberAdapter.notifyDataSetChanged();
            return;
        }
        // The shown time is the game's stored start time, formatted with the same pattern.
        this.binding.timeText.setText(AppPrefs.formatDate(this.currentGame.timestamp, "- HH:mm:ss"));
        TableHistoryAdapter tableHistoryAdapter = this.numberAdapter;
        tableHistoryAdapter.items = this.currentGame.bets;
        tableHistoryAdapter.notifyDataSetChanged();
        // All six counters show 0 when updateCounts returns null.
        DiceResult counts = this.currentGame.updateCounts();
        if (counts == null) {
            this.binding.totalCountText.setText("0");
            this.binding.homeScoreText.setText("0");
            this.binding.awayScoreText.setText("0");
            this.binding.homeCardsText.setText("0");
            this.binding.awayCardsText.setText("0");
            this.binding.rollCountText.setText("0");
        } else {
            // The total is homeScore + awayScore + rollCount; for example, 4, 3 and 1 show 8.
            this.binding.totalCountText.setText(Integer.toString(counts.homeScore + counts.awayScore + counts.rollCount));
            this.binding.homeScoreText.setText(Integer.toString(counts.homeScore));
            this.binding.awayScoreText.setText(Integer.toString(counts.awayScore));
            this.binding.homeCardsText.setText(Integer.toString(counts.homeCards));
            this.binding.awayCardsText.setText(Integer.toString(counts.awayCards));
            this.binding.rollCountText.setText(Integer.toString(counts.rollCount));
        }
        if (this.currentGame != null) {
            int stepLength;
            String str = this.currentGame.bettingConfig;
            if (str != null) {
                try {
                    // step_length falls back to 9 for a null setting, bad JSON or a missing key.
                    stepLength = new JSONObject(str).getInt("step_length");
                } catch (Exception e) {
                    stepLength = 9;
                }
            } else {
                stepLength = 9;
            }
            // The bars run from 0 to step_length - 1, so with the default of 9 the max is 8.
            stepLength--;
            this.bigSmallPanel.progressBar.setMax(stepLength);
            this.evenOddPanel.progressBar.setMax(stepLength);
        }
        // renderCharts ends by calling generatePrediction, so every redraw with a game also
        // attempts a request.
        renderCharts();
    }

    /**
     * Rebuilds three boards, the round row, the big/small board and the even/odd board, and swaps
     * each into its layout. Any exception stops the remaining boards and the prediction without a
     * message.
     */
    public final void renderCharts() {
        try {
            LinearLayout handRow = buildHandRow(this.currentGame.bets);
            this.binding.numberArrayLayout.removeAllViews();
            this.binding.numberArrayLayout.addView(handRow);
            // Each ScrollRunnable gets the index of its scroll view (0 for numbers, 1 for
            // big/small, 2 for even/odd) and runs 100 ms after its board is added.
            this.binding.numberScrollView.postDelayed(new ScrollRunnable(this, 0), 100L);
            // The big/small board is built with "B" from the category groups, and the even/odd
            // board with "O" from the subtype groups.
            LinearLayout bigSmallBoard = buildBoardLayout("B", this.currentGame.groupByCategory());
            this.binding.bigSmallArrayLayout.removeAllViews();
            this.binding.bigSmallArrayLayout.addView(bigSmallBoard);
            this.binding.bigSmallScrollView.postDelayed(new ScrollRunnable(this, 1), 100L);
            LinearLayout evenOddBoard = buildBoardLayout("O", this.currentGame.groupBySubtype());
            this.binding.evenOddArrayLayout.removeAllViews();
            this.binding.evenOddArrayLayout.addView(evenOddBoard);
            this.binding.evenOddScrollView.postDelayed(new ScrollRunnable(this, 2), 100L);
            // The prediction runs only after all three boards are built.
            generatePrediction();
        } catch (Exception e) {
        }
    }

    /**
     * Resets every board, counter, chart and panel, clears the three option groups and sets the
     * three picks back to 0. loadLastGame calls it before loading a table.
     */
    public final void clearDisplay() {
        this.binding.numberArrayLayout.removeAllViews();
        this.binding.evenOddArrayLayout.removeAllViews();
        this.binding.bigSmallArrayLayout.removeAllViews();
        // The chart pages receive zero values through these script calls.
        this.binding.martinChartView.loadUrl("javascript:showChartMartinIndex('0', '0', '0')");
        this.binding.numberChartView.loadUrl("javascript:showChartNumber(0, '0')");
        this.binding.totalCountText.setText("0");
        this.binding.homeScoreText.setText("0");
        this.binding.awayScoreText.setText("0");
        this.binding.homeCardsText.setText("0");
        this.binding.awayCardsText.setText("0");
        this.binding.rollCountText.setText("0");
        this.bigSmallPanel.labelText1.setText("");
        this.bigSmallPanel.labelText2.setText("");
        this.bigSmallPanel.labelText3.setText("");
        this.bigSmallPanel.rateText.setText("0");
        this.bigSmallPanel.totalText.setText("0");
        this.bigSmallPanel.progressBar.setProgress(0);
        this.bigSmallPanel.martinText.setText(Html.fromHtml("Martin Big/Small : <big>0</big>", 63));
        this.bigSmallPanel.rateText.setTextSize(2, 18.0f);
        this.bigSmallPanel.superMartinText.setText(Html.fromHtml("Super Martin Big/Small : <big>0</big>", 63));
        this.bigSmallPanel.totalText.setTextSize(2, 18.0f);
        this.evenOddPanel.labelText1.setText("");
        this.evenOddPanel.labelText2.setText("");
        this.evenOddPanel.labelText3.setText("");
        this.evenOddPanel.rateText.setText("0");
        this.evenOddPanel.totalText.setText("0");
        this.evenOddPanel.progressBar.setProgress(0);
        this.evenOddPanel.martinText.setText(Html.fromHtml("Martin Even/Odd : <big>0</big>", 63));
        this.evenOddPanel.rateText.setTextSize(2, 18.0f);
        this.evenOddPanel.superMartinText.setText(Html.fromHtml("Super Martin Even/Odd : <big>0</big>", 63));
        this.evenOddPanel.totalText.setTextSize(2, 18.0f);
        // Unchecking the groups and zeroing the picks means the next save has to read all three
        // picks again.
        this.betOptions.firstGroup.clearCheck();
        this.betOptions.secondGroup.clearCheck();
        this.betOptions.thirdGroup.clearCheck();
        this.bigSmallPanel.labelText1.setText("");
        this.evenOddPanel.labelText1.setText("");
        this.bigSmallPanel.labelText2.setText("");
        this.evenOddPanel.labelText2.setText("");
        this.bigSmallPanel.labelText3.setText("");
        this.evenOddPanel.labelText3.setText("");
        this.bigSmallChoice = 0;
        this.evenOddChoice = 0;
        this.numberChoice = 0;
    }

    /**
     * Checks run in order: a table must be chosen, the device online, and an email stored.
     * Then one option must be picked in each of the three groups, and each failure shows its own
     * message.
     */
    public void onClickSave(View view) {
        // tableId must be set to a table row first.
        if (this.tableId < 1) {
            showMessage(getString(R.string.table_choose_table));
            return;
        }
        if (!CompatUtils.isOnline()) {
            showMessage(getString(R.string.check_login_network));
            return;
        }
        if (!CompatUtils.hasStoredEmail()) {
            showMessage(getString(R.string.table_login_first));
            return;
        }
        // The buttons are read in order, so a later checked button overrides an earlier one; with
        // one checked button per group, the result is that button's index from 1 to 6.
        if (this.betOptions.firstChoice1.isChecked()) {
            this.bigSmallChoice = 1;
        }
        if (this.betOptions.firstChoice2.isChecked()) {
            this.bigSmallChoice = 2;
        }
        if (this.betOptions.firstChoice3.isChecked()) {
            this.bigSmallChoice = 3;
        }
        if (this.betOptions.firstChoice4.isChecked()) {
            this.bigSmallChoice = 4;
        }
        if (this.betOptions.firstChoice5.isChecked()) {
            this.bigSmallChoice = 5;
        }
        if (this.betOptions.firstChoice6.isChecked()) {
            this.bigSmallChoice = 6;
        }
        if (this.bigSmallChoice == 0) {
            showMessage(getString(R.string.table_pick_first));
            return;
        }
        // The second group is read only after the first pick passes, and the third only after the
        // second.
        if (this.betOptions.secondChoice1.isChecked()) {
            this.evenOddChoice = 1;
        }
        if (this.betOptions.secondChoice2.isChecked()) {
            this.evenOddChoice = 2;
        }
        if (this.betOptions.secondChoice3.isChecked()) {
            this.evenOddChoice = 3;
        }
        if (this.betOptions.secondChoice4.isChecked()) {
            this.evenOddChoice = 4;
        }
        if (this.betOptions.secondChoice5.isChecked()) {
            this.evenOddChoice = 5;
        }
        if (this.betOptions.secondChoice6.isChecked()) {
            this.evenOddChoice = 6;
        }
        if (this.evenOddChoice == 0) {
            showMessage(getString(R.string.table_pick_second));
            return;
        }
        if (this.betOptions.thirdChoice1.isChecked()) {
            this.numberChoice = 1;
        }
        if (this.betOptions.thirdChoice2.isChecked()) {
            this.numberChoice = 2;
        }
        if (this.betOptions.thirdChoice3.isChecked()) {
            this.numberChoice = 3;
        }
        if (this.betOptions.thirdChoice4.isChecked()) {
            this.numberChoice = 4;
        }
        if (this.betOptions.thirdChoice5.isChecked()) {
            this.numberChoice = 5;
        }
        if (this.betOptions.thirdChoice6.isChecked()) {
            this.numberChoice = 6;
        }
        if (this.numberChoice == 0) {
            showMessage(getString(R.string.table_pick_third));
            return;
        }
        // Example: picks 2, 5 and 6 give a sum of 13, stored as the text "13".
        int i = this.bigSmallChoice + this.evenOddChoice + this.numberChoice;
        DiceResult diceResult = new DiceResult();
        diceResult.sum = Integer.toString(i);
        diceResult.dice1 = Integer.toString(this.bigSmallChoice);
        diceResult.dice2 = Integer.toString(this.evenOddChoice);
        diceResult.dice3 = Integer.toString(this.numberChoice);
        // Overwritten below with the game id once a game exists.
        diceResult.startTime = this.tableId;
        diceResult.memberId = 1L;
        diceResult.openTime = 0L;
        diceResult.smallValue = 0L;
        diceResult.closeTime = 0L;
        diceResult.settleTime = 0L;
        // For the first round on a table, a game row is inserted before the round. If that insert
        // fails, currentGame goes back to null and the method returns with the buttons still
        // checked.
        if (this.currentGame == null) {
            BetSlip betSlip = new BetSlip();
            this.currentGame = betSlip;
            // The new game's start time comes from AppPrefs.now and its table id from tableId.
            betSlip.timestamp = AppPrefs.now();
            this.currentGame.startTime = this.tableId;
            long gameId = this.gameRepository.insertTableGame(this.currentGame);
            if (gameId <= 0) {
                this.currentGame = null;
                return;
            }
            // A new game starts with an empty round list, which updateDisplay then hands to the
            // adapter.
            this.currentGame.bets = new ArrayList();
            this.currentGame.endTime = gameId;
        }
        // Each round links to its game through table_game_id, taken from endTime.
        diceResult.startTime = this.currentGame.endTime;
        ContentValues contentValues = new ContentValues();
        contentValues.put("value", diceResult.sum);
        contentValues.put("no1", diceResult.dice1);
        contentValues.put("no2", diceResult.dice2);
        contentValues.put("no3", diceResult.dice3);
        // The big, small, odd and even columns are all stored as 0 here.
        contentValues.put("big", diceResult.openTime);
        contentValues.put("small", diceResult.smallValue);
        contentValues.put("odd", diceResult.closeTime);
        contentValues.put("even", diceResult.settleTime);
        // input_date is a 14-digit local timestamp in year, month, day, hour, minute, second
        // order.
        contentValues.put("input_date", new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()).toString());
        // Every new round is stored with send_result "N" and member_id 1.
        contentValues.put("send_result", "N");
        contentValues.put("member_id", diceResult.memberId);
        contentValues.put("table_game_id", diceResult.startTime);
        long insertedId = ((CasinoDatabaseHelper) this.gameRepository.payload).getWritableDatabase().insert("belsator_table_number", null, contentValues);
        // Only an inserted row joins the in-memory list, with its row id in matchId; if the insert
        // fails, the form is still cleared below.
        if (insertedId > 0) {
            diceResult.matchId = insertedId;
            this.currentGame.bets.add(diceResult);
        }
        this.betOptions.firstGroup.clearCheck();
        this.betOptions.secondGroup.clearCheck();
        this.betOptions.thirdGroup.clearCheck();
        this.bigSmallPanel.labelText1.setText("");
        this.evenOddPanel.labelText1.setText("");
        this.bigSmallPanel.labelText2.setText("");
        this.evenOddPanel.labelText2.setText("");
        this.bigSmallPanel.labelText3.setText("");
        this.evenOddPanel.labelText3.setText("");
        this.bigSmallChoice = 0;
        this.evenOddChoice = 0;
        this.numberChoice = 0;
        // The redraw runs renderCharts and, from there, generatePrediction with the new round
        // included.
        updateDisplay();
    }
}
