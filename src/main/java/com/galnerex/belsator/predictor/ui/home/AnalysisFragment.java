/*
 * Shows an analysis of one recorded game for the table whose id arrives in the fragment arguments.
 * onCreateView finds each required view, or throws, and packs them into binding. onCreate stores
 * the table id and the inherited drawable ids. onViewCreated then sets up the chart WebView and
 * history list, loads that table's games into records, and lists their start times in thirdSpinner
 * below a prompt entry. It ends by calling showSelectedRecord, which clears every counter, list,
 * board and the chart, then refills them from records at selectedIndex.
 */
package com.galnerex.belsator.predictor.ui.home;

import databinding.AnalysisBinding;

import app.domino.DominoRenderer;

import analysis.ChartRunnable;
import analysis.OffsetRunnable;
import app.home.listeners.TableHistoryAdapter;
import app.home.listeners.TableSpinnerListener;

import app.casino.CasinoDatabaseHelper;

import app.belsator.data.DataWrapper;

import app.betting.model.BetSlip;

import app.betting.DiceResult;

import app.compat.CompatUtils;

import prefs.AppPrefs;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnerex.belsator.predictor2.R;
import com.google.android.gms.internal.play_billing.F0_2;

import java.util.ArrayList;

import database.CursorUtils;

/**
 * Builds on DominoRenderer, whose members buildHandRow, buildBoardLayout, the spinner, title and
 * drawer fields and the drawable id fields are used here but are not declared in this class.
 */
public class AnalysisFragment extends DominoRenderer {
    /**
     * Stays 0 until onCreate copies it from the arguments; it is the only filter in the game query
     * in onViewCreated.
     */
    public long selectedTableId = 0L;
    /**
     * A negative value means no game is chosen, and showSelectedRecord then stops after clearing
     * the screen. Otherwise it must be a valid index into records.
     */
    public int selectedIndex = -1;
    public AnalysisBinding binding;
    public TableHistoryAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Holds BetSlip entries, newest first, filled in onViewCreated. It is null before then, so
     * showSelectedRecord with a non-negative index would fail with a NullPointerException before
     * that point.
     */
    public ArrayList records = null;

    public final DataWrapper gameRepository = DataWrapper.getInstance();
    /**
     * Created with 0 and this fragment, and attached to thirdSpinner in onViewCreated.
     */
    public final TableSpinnerListener spinnerListener = new TableSpinnerListener(0, this);

    /**
     * Resets every display to its empty state first, so an early return on no selection or null
     * counts leaves a cleared screen. It then fetches the chosen game's numbers and fills the
     * counters, history list, chart and three scrolling boards.
     */
    public final void showSelectedRecord() {
        this.binding.startTimeText.setText("- Start Time");
        this.binding.totalText.setText("0");
        this.binding.homeScoreText.setText("0");
        this.binding.awayScoreText.setText("0");
        this.binding.homeCardsText.setText("0");
        this.binding.awayCardsText.setText("0");
        this.binding.rollCountText.setText("0");
        // Swaps in a fresh empty list and notifies, so the history list is empty even when the
        // method returns early.
        adapter.items = new ArrayList<>();
        adapter.notifyDataSetChanged();
        this.binding.categoryContainer.removeAllViews();
        this.binding.subtypeContainer.removeAllViews();
        this.binding.historyContainer.removeAllViews();

        WebView view_h = this.binding.chartWebView;
        // Calls a function in the page loaded in onViewCreated; it works only because JavaScript
        // was enabled there.
        view_h.loadUrl("javascript:showChartNumber(0, '0')");
        int position = this.selectedIndex;
        if (position < 0) return; // Nothing selected

        BetSlip recordMeta = (BetSlip) this.records.get(position);
        // endTime holds the game's _id column (see the cursor mapping in onViewCreated), so it is
        // the key used to fetch that game's numbers.
        long gameID = recordMeta.endTime;
        ArrayList records = gameRepository.queryTableNumbers(gameID);
        // The fetched numbers are stored on the slip before the slip's own counting and grouping
        // methods are called below.
        recordMeta.bets = records;
        // The pattern keeps the leading "- " of the "- Start Time" placeholder.
        String date = AppPrefs.formatDate(recordMeta.timestamp, "- HH:mm:ss");
        this.binding.startTimeText.setText(date);
        DiceResult stat = recordMeta.updateCounts();
        // With no counts, the counters stay at zero, and the list, chart and boards stay as
        // cleared above.
        if (stat == null) {
            this.binding.totalText.setText("0");
            this.binding.homeScoreText.setText("0");
            this.binding.awayScoreText.setText("0");
            this.binding.homeCardsText.setText("0");
            this.binding.awayCardsText.setText("0");
            this.binding.rollCountText.setText("0");
            return;
        }

        // The total adds only home, away and roll counts, not the card counts. For example, 5 + 3
        // + 1 gives 9.
        int totalBets = stat.homeScore + stat.awayScore + stat.rollCount;
        this.binding.totalText.setText(Integer.toString(totalBets));
        this.binding.homeScoreText.setText(Integer.toString(stat.homeScore));
        this.binding.awayScoreText.setText(Integer.toString(stat.awayScore));
        this.binding.homeCardsText.setText(Integer.toString(stat.homeCards));
        this.binding.awayCardsText.setText(Integer.toString(stat.awayCards));
        this.binding.rollCountText.setText(Integer.toString(stat.rollCount));
        // This is the local list just fetched for the game, not the records field of games.
        this.adapter.items = records;
        this.adapter.notifyDataSetChanged();

        // Posted 100 ms later on the chart WebView instead of being run at once.
        view_h.postDelayed(new ChartRunnable(this, recordMeta, recordMeta.countOutcomes(), 0), 100);

        LinearLayout view_b = buildHandRow(records);
        // The container is cleared again right before adding, so it always holds just the one new
        // row.
        this.binding.historyContainer.removeAllViews();
        this.binding.historyContainer.addView(view_b);
        // Posted 100 ms after the row is attached. Each of the three scroll tasks gets its own
        // integer, 0, 1 or 2.
        Runnable historyScrollTask = new OffsetRunnable(this, 0);
        this.binding.historyScroll.postDelayed(historyScrollTask, 100);

        // The category and subtype boards are built by the same inherited method, which is given a
        // label string and a different grouping of the slip.
        LinearLayout view_r = buildBoardLayout("B", recordMeta.groupByCategory());
        this.binding.categoryContainer.removeAllViews();
        this.binding.categoryContainer.addView(view_r);
        Runnable categoryScrollTask = new OffsetRunnable(this, 1);
        this.binding.categoryScroll.postDelayed(categoryScrollTask, 100);

        LinearLayout view_l = buildBoardLayout("O", recordMeta.groupBySubtype());
        this.binding.subtypeContainer.removeAllViews();
        this.binding.subtypeContainer.addView(view_l);
        Runnable subtypeScrollTask = new OffsetRunnable(this, 2);
        this.binding.subtypeScroll.postDelayed(subtypeScrollTask, 100);

    }

    /**
     * Each lookup below assigns its id to i before checking the result. A null result skips the
     * rest of the nest and falls through to the exception, with i still naming the missing view.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.table_analysis, container, false);
        int i = R.id.scrollNumber;
        HorizontalScrollView chartGraphCol = (HorizontalScrollView) F0_2.j(root, i);
        if (chartGraphCol != null) {
            i = R.id.scrollBigSmall;
            HorizontalScrollView chartGraphMrCol = (HorizontalScrollView) F0_2.j(root, i);
            if (chartGraphMrCol != null) {
                i = R.id.scrollEvenOdd;
                HorizontalScrollView chartGraphMlCol = (HorizontalScrollView) F0_2.j(root, i);
                if (chartGraphMlCol != null) {
                    // The lookups from here through layoutCounts, and the one for
                    // webViewMartinChart, are checked only for presence. None of them is passed
                    // into the binding.
                    i = R.id.imageViewCount1;
                    if (F0_2.j(root, i) != null) {
                        i = R.id.imageViewCount2;
                        if (F0_2.j(root, i) != null) {
                            i = R.id.imageViewCount3;
                            if (F0_2.j(root, i) != null) {
                                i = R.id.imageViewCount4;
                                if (F0_2.j(root, i) != null) {
                                    i = R.id.imageViewCount5;
                                    if (F0_2.j(root, i) != null) {
                                        i = R.id.imageViewCount6;
                                        if (F0_2.j(root, i) != null) {
                                            i = R.id.layoutOneArray1;
                                            if (F0_2.j(root, i) != null) {
                                                i = R.id.layoutOneArray2;
                                                if (F0_2.j(root, i) != null) {
                                                    i = R.id.layoutCounts;
                                                    if (F0_2.j(root, i) != null) {
                                                        i = R.id.layoutNumberArray;
                                                        LinearLayout layoutMr1 = (LinearLayout) F0_2.j(root, i);
                                                        if (layoutMr1 != null) {
                                                            i = R.id.layoutBigSmallArray;
                                                            LinearLayout layoutMl2 = (LinearLayout) F0_2.j(root, i);
                                                            if (layoutMl2 != null) {
                                                                i = R.id.layoutEvenOddArray;
                                                                LinearLayout layoutMr2 = (LinearLayout) F0_2.j(root, i);
                                                                if (layoutMr2 != null) {
                                                                    i = R.id.historyList;
                                                                    RecyclerView recyclerView = (RecyclerView) F0_2.j(root, i);
                                                                    if (recyclerView != null) {
                                                                        i = R.id.textTotalCount;
                                                                        TextView col1 = (TextView) F0_2.j(root, i);
                                                                        if (col1 != null) {
                                                                            i = R.id.textBigCount;
                                                                            TextView col2 = (TextView) F0_2.j(root, i);
                                                                            if (col2 != null) {
                                                                                i = R.id.textSmallCount;
                                                                                TextView col3 = (TextView) F0_2.j(root, i);
                                                                                if (col3 != null) {
                                                                                    i = R.id.textOddCount;
                                                                                    TextView col4 = (TextView) F0_2.j(root, i);
                                                                                    if (col4 != null) {
                                                                                        i = R.id.textEvenCount;
                                                                                        TextView col5 = (TextView) F0_2.j(root, i);
                                                                                        if (col5 != null) {
                                                                                            i = R.id.textTripleCount;
                                                                                            TextView col6 = (TextView) F0_2.j(root, i);
                                                                                            if (col6 != null) {
                                                                                                i = R.id.textTime;
                                                                                                TextView timeText = (TextView) F0_2.j(root, i);
                                                                                                if (timeText != null) {
                                                                                                    i = R.id.webViewNumberChart;
                                                                                                    WebView view_h = (WebView) F0_2.j(root, i);
                                                                                                    if (view_h != null) {
                                                                                                        i = R.id.webViewMartinChart;
                                                                                                        if (F0_2.j(root, i) != null) {
                                                                                                            // The cast requires the layout's root to be a
                                                                                                            // LinearLayout, or a ClassCastException is thrown.
                                                                                                            binding = new AnalysisBinding(
                                                                                                                    (LinearLayout) root,
                                                                                                                    chartGraphCol, chartGraphMrCol,
                                                                                                                    chartGraphMlCol, layoutMr1, layoutMl2,
                                                                                                                    layoutMr2, recyclerView, col1, col2,
                                                                                                                    col3, col4, col5, col6, timeText,
                                                                                                                    view_h
                                                                                                            );
                                                                                                            return root;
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
        // Reached only when some lookup returned null. The message names that view's resource.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments() must not be null here. getLong yields 0 when the key is absent.
        this.selectedTableId = bundle.getLong("selectedTableId");
        // Reads the color value without storing it anywhere.
        bundle.getInt("color");
        // Fills the drawable id fields inherited from DominoRenderer with this screen's table
        // images.
        blankResId = R.drawable.table_big;
        skipResId = R.drawable.table_small;
        openResId = R.drawable.table_odd;
        endResId = R.drawable.table_even;
        unknownResId = R.drawable.table_triple;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before the inherited spinner, title and drawer fields are used further down.
        bindViews();

        WebSettings configView = this.binding.chartWebView.getSettings();
        // Needed so that the javascript: URLs loaded in showSelectedRecord run inside the chart
        // page.
        configView.setJavaScriptEnabled(true);
        WebView myChartView = this.binding.chartWebView;
        myChartView.loadUrl("file:///android_asset/www/chartjs2.html");

        this.layoutManager = new LinearLayoutManager(1);
        layoutManager.c1(1);
        // The history RecyclerView gets a layout manager, default animator and an empty
        // TableHistoryAdapter before any data is shown.
        this.binding.recyclerView.setLayoutManager(this.layoutManager);
        this.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.adapter = new TableHistoryAdapter();
        this.binding.recyclerView.setAdapter(this.adapter);

        // Load the games recorded for the selected table, newest first
        long tableId = this.selectedTableId;
        DataWrapper repository = gameRepository;
        ArrayList meta = new ArrayList<>();
        // Queries through the database helper held in the repository's payload. The table id is
        // joined into the SQL text as a number, and descending _id order puts the newest game
        // first.
        Cursor cursor = ((CasinoDatabaseHelper) repository.payload).getReadableDatabase()
                .rawQuery("SELECT * FROM belsator_table_game WHERE belsator_table_id = " + tableId + " order by _id desc  ", null);
        while (cursor.moveToNext()) {
            BetSlip slip = new BetSlip();
            // Column mapping as written: _id goes to endTime, start_time to timestamp,
            // belsator_table_id to startTime, and setting to bettingConfig.
            slip.endTime = CursorUtils.getLong(cursor, "_id");
            slip.timestamp = cursor.getString(cursor.getColumnIndex("start_time"));
            slip.startTime = CursorUtils.getLong(cursor, "belsator_table_id");
            slip.bettingConfig = cursor.getString(cursor.getColumnIndex("setting"));
            meta.add(slip);
        }
        // The cursor is closed only after every row has been copied into BetSlip objects.
        cursor.close();
        this.records = meta;
        // One slot larger than the game count so the prompt sits at position 0. With 3 games the
        // array has 4 entries, and game i appears at position i + 1.
        String[] spinnerItems = new String[meta.size() + 1];
        spinnerItems[0] = getString(R.string.analysis_choose_game);
        int i = 0;
        while (i < this.records.size()) {
            BetSlip it = (BetSlip) this.records.get(i);
            spinnerItems[1 + i] = CompatUtils.reformatTimestamp(it.timestamp);
            i++;
        }

        ArrayAdapter<String> dropdownAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, spinnerItems);
        dropdownAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // Spinner entries are built from the same records list, in the same newest-first order.
        this.thirdSpinner.setAdapter(dropdownAdapter);
        this.thirdSpinner.setOnItemSelectedListener(this.spinnerListener);

        // Only thirdSpinner stays visible, and the drawer is locked closed while this screen is
        // shown.
        titleView.setVisibility(View.GONE);
        firstSpinner.setVisibility(View.GONE);
        secondSpinner.setVisibility(View.GONE);
        thirdSpinner.setVisibility(View.VISIBLE);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Called with the initial selectedIndex of -1, so the screen is only cleared and the chart
        // reset.
        showSelectedRecord();

    }
}
