/*
 * Tests the analysis screen over games recorded through the table screen, using the table test's
 * helpers for rolls, menus and database access. One table gets two games: three rounds whose
 * start_time is then rewritten, and after a new game one more round. The analysis spinner lists a
 * prompt and one entry per game, newest first. Choosing an entry reloads the counters, boards,
 * round list and chart for that game alone.
 */
package com.galnerex.belsator.predictor.ui.home;

import static com.galnerex.belsator.predictor.ui.home.TableFragmentTest.db;
import static com.galnerex.belsator.predictor.ui.home.TableFragmentTest.menu;
import static com.galnerex.belsator.predictor.ui.home.TableFragmentTest.ok;
import static com.galnerex.belsator.predictor.ui.home.TableFragmentTest.roll;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Adapter;

import com.galnerex.belsator.predictor2.AppTestCase;
import com.galnerex.belsator.predictor2.MainActivity;
import com.galnerex.belsator.predictor2.R;

import databinding.AnalysisBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class AnalysisFragmentTest extends AppTestCase {
    /**
     * Joins the six counter texts with spaces in a fixed order, so a single assert checks them
     * all.
     */
    static String counts(AnalysisBinding b) {
        return b.totalText.getText() + " " + b.homeScoreText.getText() + " " + b.awayScoreText.getText() + " "
                + b.homeCardsText.getText() + " " + b.awayCardsText.getText() + " " + b.rollCountText.getText();
    }

    static int columns(ViewGroup container) {
        // Counts the cells in the first column. An empty board gives 0 instead of failing on
        // getChildAt.
        return container.getChildCount() == 0 ? 0 : ((ViewGroup) container.getChildAt(0)).getChildCount();
    }

    static void choose(AnalysisFragment analysis, int position) {
        analysis.thirdSpinner.setSelection(position);
        // The selection is handled by posted work, so the main looper runs for 200 ms before the
        // screen is read.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void listsTheTablesGamesNewestFirstAndShowsTheChosenOne() throws Exception {
        MainActivity activity = TableFragmentTest.startPaid();
        TableFragment table = TableFragmentTest.openTable(activity, "T1");
        roll(table, 3, 5, 6);
        roll(table, 1, 2, 2);
        roll(table, 4, 4, 4);
        // Only the first game exists at this point, so this sets its start time to a known value
        // that the spinner label can be checked against.
        db().execSQL("UPDATE belsator_table_game SET start_time = '20250301100000'");
        menu(activity, R.id.menu_new_game);
        // Waits for the upload threads the new-game action started before the confirmation dialog
        // is answered.
        TableFragmentTest.joinUploads();
        ok();
        roll(table, 6, 6, 5);

        menu(activity, R.id.menu_analysis);
        AnalysisFragment analysis = (AnalysisFragment) TableFragmentTest.screen(activity);
        Adapter games = analysis.thirdSpinner.getAdapter();
        assertEquals(3, games.getCount());
        assertEquals(activity.getString(R.string.analysis_choose_game), games.getItem(0));
        // The older game sits at position 2: the prompt is at 0 and the newest game at 1.
        assertEquals("2025-03-01 10:00:00", games.getItem(2));

        choose(analysis, 2);
        // These match the table test's counts for the same three rolls.
        assertEquals("3 1 1 1 1 1", counts(analysis.binding));
        assertEquals("- 10:00:00", analysis.binding.startTimeText.getText().toString());
        assertEquals(3, columns(analysis.binding.historyContainer));
        assertEquals(2, columns(analysis.binding.categoryContainer));
        assertEquals(2, columns(analysis.binding.subtypeContainer));
        assertEquals(3, analysis.adapter.getItemCount());
        assertEquals("javascript:showChartNumber(3, '0,0,0,1,0,0,0,0,0,0,0,0,1,0,1')", shadowOf(analysis.binding.chartWebView).getLastLoadedUrl());

        choose(analysis, 1);
        // The second game has one round (6, 6, 5), so only one category column exists.
        assertEquals("1 1 0 1 0 0", counts(analysis.binding));
        assertEquals(1, columns(analysis.binding.categoryContainer));

        // Position 0 is the prompt. Choosing it clears every counter, board and list, and the
        // chart is drawn for zero rounds.
        choose(analysis, 0);
        assertEquals("0 0 0 0 0 0", counts(analysis.binding));
        assertEquals(0, columns(analysis.binding.historyContainer));
        assertEquals(0, analysis.adapter.getItemCount());
        assertEquals("javascript:showChartNumber(0, '0')", shadowOf(analysis.binding.chartWebView).getLastLoadedUrl());
    }
}
