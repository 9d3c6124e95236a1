/*
 * Drives the table screen, where rounds of three dice are entered for a named table of a casino.
 * startPaid logs in and marks the member as paid before start; openCasino adds a casino and taps
 * it; openTable adds a table from the menu. roll picks one radio button per die group and saves.
 * Results are read from the counters, bead boards, prediction panels and charts, and straight from
 * SQLite through db() and query(). Some tests call the static updateRoundResults and
 * buildBoardLayout with prepared data to check panels and board layout without server replies.
 * Uploads run on BelsatorSyncThread instances, and joinUploads waits for them.
 */
package com.galnerex.belsator.predictor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.belsator.data.DataWrapper;
import app.belsator.sync.BelsatorSyncThread;
import app.betting.DiceResult;
import app.betting.model.BetSlip;
import app.casino.ServiceHolder;
import app.casino.CasinoDatabaseHelper;

import com.galnerex.belsator.predictor.ui.setting.BelsatorBillingFragment;
import com.galnerex.belsator.predictor2.AppTestCase;
import com.galnerex.belsator.predictor2.Launcher;
import com.galnerex.belsator.predictor2.MainActivity;
import com.galnerex.belsator.predictor2.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class TableFragmentTest extends AppTestCase {
    static final String EMAIL = "ann@example.com";

    /**
     * Typed as Object because the host may hold the billing, table or home fragment, depending on
     * the path taken.
     */
    static Object screen(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
    }

    static void menu(MainActivity activity, int id) {
        // Calls the activity's menu handler directly with a fake item, then runs the main-thread
        // work that was posted.
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        ShadowLooper.idleMainLooper();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void ok() {
        // Always acts on the latest dialog. A dialog covered by a newer one cannot be reached this
        // way.
        dialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void ok(int inputId, String text) {
        ((EditText) dialog().findViewById(inputId)).setText(text);
        ok();
    }

    /** A paying member adds a casino on the home screen and taps its row. */
    static MainActivity startPaid() throws Exception {
        loggedIn(EMAIL, "Ann");
        paid(EMAIL);
        return start();
    }

    static Object openCasino(MainActivity activity) {
        // Returns whatever the tap on the new row opened: the table screen for a paid member, and
        // the billing screen otherwise.
        menu(activity, R.id.menu_add);
        ok(R.id.editTextName, "Lotus");
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        return screen(activity);
    }

    static TableFragment openTable(MainActivity activity, String tableName) {
        // The cast holds only for a paid member. Once the table is added, saved rounds are stored
        // for it.
        TableFragment table = (TableFragment) openCasino(activity);
        menu(activity, R.id.menu_add_table);
        ok(R.id.editTextName, tableName);
        return table;
    }

    static void pick(ViewGroup group, int face) {
        // A face of 0 leaves the group unpicked. Faces 1 to 6 map to children 0 to 5.
        if (face > 0) ((RadioButton) group.getChildAt(face - 1)).performClick();
    }

    static void roll(TableFragment table, int a, int b, int c) {
        pick(table.betOptions.firstGroup, a);
        pick(table.betOptions.secondGroup, b);
        pick(table.betOptions.thirdGroup, c);
        table.betOptions.saveButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Fixed rounds for rolls(). Their sums in order are 14, 5, 12, 15, 4, 11, 11 and 15.
     */
    static final int[][] ROLLS = {{3, 5, 6}, {1, 2, 2}, {4, 4, 4}, {6, 5, 4}, {1, 1, 2}, {2, 3, 6}, {5, 5, 1}, {6, 6, 3}};

    static void rolls(TableFragment table, int n) {
        // n must not exceed 8, the number of rows in ROLLS.
        for (int i = 0; i < n; i++) roll(table, ROLLS[i][0], ROLLS[i][1], ROLLS[i][2]);
        Launcher.settle(); // every prediction reply is in
    }

    static SQLiteDatabase db() {
        return ((CasinoDatabaseHelper) DataWrapper.getInstance().payload).getWritableDatabase();
    }

    static String query(String sql, String... args) {
        // Joins the first column of every row with commas and gives "" when there are no rows.
        // Numbers come back as text, so a count reads "0".
        try (Cursor c = db().rawQuery(sql, args)) {
            StringBuilder out = new StringBuilder();
            while (c.moveToNext()) out.append(out.length() > 0 ? "," : "").append(c.getString(0));
            return out.toString();
        }
    }

    static String counts(TableFragment t) {
        return t.binding.totalCountText.getText() + " " + t.binding.homeScoreText.getText() + " " + t.binding.awayScoreText.getText() + " "
                + t.binding.homeCardsText.getText() + " " + t.binding.awayCardsText.getText() + " " + t.binding.rollCountText.getText();
    }

    static String labels(databinding.ResultPanelBinding panel) {
        // Concatenates the three labels, giving "" when all are blank.
        return "" + panel.labelText1.getText() + panel.labelText2.getText() + panel.labelText3.getText();
    }

    static int columns(LinearLayout container) {
        // Counts the cells in the first column only, and throws when the container has no columns.
        return ((ViewGroup) container.getChildAt(0)).getChildCount();
    }

    static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void joinUploads() throws InterruptedException {
        // Scans every live thread and joins each sync thread for at most 10 s, so a stuck upload
        // delays the test rather than blocking it.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof BelsatorSyncThread) thread.join(10_000);
        }
    }

    @Test
    public void withoutSubscriptionTheCasinoOpensThePurchaseScreen() throws Exception {
        loggedIn(EMAIL, "Ann");
        MainActivity activity = start();

        // paid() was not called, so the tap on the casino row leads to billing instead of the
        // table.
        assertTrue(openCasino(activity) instanceof BelsatorBillingFragment);
    }

    @Test
    public void savedRoundsUpdateCountsBeadRowBoardsAndListPerTable() throws Exception {
        MainActivity activity = startPaid();
        TableFragment table = openTable(activity, "T1");

        rolls(table, 3); // big even, small odd, triple
        // Three rounds give the counts 3 1 1 1 1 1, and their sums 14, 5 and 12 are stored in that
        // order below.
        assertEquals("3 1 1 1 1 1", counts(table));
        assertEquals(3, columns(table.binding.numberArrayLayout));
        assertEquals(2, columns(table.binding.bigSmallArrayLayout)); // B+T then S
        assertEquals(2, columns(table.binding.evenOddArrayLayout));
        assertEquals(3, table.numberAdapter.getItemCount());
        assertEquals("1", query("SELECT count(*) FROM belsator_table_game"));
        assertEquals("14,5,12", query("SELECT value FROM belsator_table_number ORDER BY _id"));

        // Adding a second table switches the screen to it, so counters and list start from zero.
        menu(activity, R.id.menu_add_table);
        ok(R.id.editTextName, "T2");
        assertEquals("0 0 0 0 0 0", counts(table));
        assertEquals(0, table.numberAdapter.getItemCount());
        roll(table, 6, 6, 5);
        assertEquals("1 1 0 1 0 0", counts(table));
        // Position 0 of the table spinner is the first table, so its three-round counts come back.
        table.secondSpinner.setSelection(0);
        ShadowLooper.idleMainLooper();
        assertEquals("3 1 1 1 1 1", counts(table));
        assertEquals("2", query("SELECT count(DISTINCT belsator_table_id) FROM belsator_table_game"));
    }

    @Test
    public void saveChecksTheTableAndEachGroup() throws Exception {
        MainActivity activity = startPaid();
        TableFragment table = (TableFragment) openCasino(activity);
        // No table exists yet, so saving is refused with table_choose_table.
        roll(table, 1, 2, 3);
        assertEquals(activity.getString(R.string.table_choose_table), message());

        menu(activity, R.id.menu_add_table);
        ok(R.id.editTextName, "T1");
        // Radio choices stay checked between saves. Each call therefore adds one group, and the
        // next group still missing is the one reported.
        roll(table, 0, 0, 0);
        assertEquals(activity.getString(R.string.table_pick_first), message());
        roll(table, 1, 0, 0);
        assertEquals(activity.getString(R.string.table_pick_second), message());
        roll(table, 0, 2, 0);
        assertEquals(activity.getString(R.string.table_pick_third), message());
        // None of the refused saves wrote a round or a game.
        assertEquals("0", query("SELECT count(*) FROM belsator_table_number"));
        assertEquals("0", query("SELECT count(*) FROM belsator_table_game"));
    }

    @Test
    public void predictionRepliesFillBothPanelsFromTheSeventhRound() throws Exception {
        MainActivity activity = startPaid();
        TableFragment table = openTable(activity, "T1");

        // Six rounds give empty labels and a rate of 0. The panels fill only from the seventh
        // round.
        rolls(table, 6);
        assertEquals("", labels(table.bigSmallPanel));
        assertEquals("0", table.bigSmallPanel.rateText.getText().toString());

        roll(table, 5, 5, 1); // the server's reply for SBTBSB + S
        Launcher.settle();
        assertEquals("BBB", labels(table.bigSmallPanel));
        // The Martin line shows the stake as step (step × unit). Here that is 2 (2), with no unit
        // saved yet.
        assertEquals("20.0", table.bigSmallPanel.rateText.getText().toString());
        assertEquals("Martin Big/Small : 2 (2) ", table.bigSmallPanel.martinText.getText().toString());
        assertEquals("E", table.evenOddPanel.labelText1.getText().toString());
        assertEquals("40.0", table.evenOddPanel.rateText.getText().toString());
        assertEquals("2.0", table.evenOddPanel.totalText.getText().toString());
        assertEquals("javascript:showChartNumber(7, '0,0,1,1,0,0,2,0,0,0,0,0,1,1,1')", shadowOf(table.binding.numberChartView).getLastLoadedUrl());

        // The eighth round only moves the big/small rate to 33.33.
        roll(table, 6, 6, 3);
        Launcher.settle();
        assertEquals("33.33", table.bigSmallPanel.rateText.getText().toString());
        assertEquals("javascript:showChartMartinIndex('0,1,2,3,4,5,6,7,8', '1,2,3,4,1,2,1', '1,2,1,2,3,1,2')",
                shadowOf(table.binding.martinChartView).getLastLoadedUrl());
    }

    @Test
    public void longPressOnARateSavesTheBetSettingsThePanelsUse() throws Exception {
        MainActivity activity = startPaid();
        TableFragment table = openTable(activity, "T1");
        Dialog tableDialog = dialog();
        // With the game table renamed, no game row can be stored, so the long press shows nothing
        // and the latest dialog is still the one from adding the table. The name is restored
        // before rolling.
        db().execSQL("ALTER TABLE belsator_table_game RENAME TO held");
        table.bigSmallPanel.rateText.performLongClick(); // no game row can be stored: nothing opens
        assertEquals(tableDialog, dialog());
        db().execSQL("ALTER TABLE held RENAME TO belsator_table_game");
        rolls(table, 7);

        // The long press opens the bet settings dialog. Position option 0 with unit 500 is stored
        // as JSON with start_position 7.
        table.bigSmallPanel.rateText.performLongClick();
        ((RadioButton) dialog().findViewById(R.id.optPosition0)).setChecked(true);
        ok(R.id.txtUnit, "500");
        Launcher.settle();

        assertEquals("{\"betting_unit\":\"500\",\"start_position\":7}", query("SELECT setting FROM belsator_table_game"));
        // The stake doubles in line with the unit: step 2 × 500 = 1,000.
        assertEquals("Martin Big/Small : 2 (1,000) ", table.bigSmallPanel.martinText.getText().toString());

        // The even/odd panel opens the same dialog filled with the saved unit. Option 1 sets
        // start_position 13, and since only 7 rounds exist the big/small labels go blank.
        table.evenOddPanel.totalText.performLongClick();
        assertEquals("500", ((EditText) dialog().findViewById(R.id.txtUnit)).getText().toString());
        ((RadioButton) dialog().findViewById(R.id.optPosition1)).setChecked(true);
        ok();
        Launcher.settle();
        assertEquals("{\"betting_unit\":\"500\",\"start_position\":13}", query("SELECT setting FROM belsator_table_game"));
        assertEquals("", labels(table.bigSmallPanel)); // 7 rounds are below the new start
    }

    @Test
    public void menuDeletesTheLastRoundAndStartsANewGameAfterTheUpload() throws Exception {
        MainActivity activity = startPaid();
        TableFragment table = openTable(activity, "T1");
        menu(activity, R.id.menu_delete_last);
        ok(); // a table never played has no game
        assertEquals(activity.getString(R.string.table_delete_failed), message());
        rolls(table, 3);

        menu(activity, R.id.menu_delete_last);
        ok();
        // Deleting drops the third round, the triple with sum 12, from both the counters and the
        // database.
        assertEquals("2 1 1 1 1 0", counts(table));
        assertEquals("14,5", query("SELECT value FROM belsator_table_number ORDER BY _id"));

        db().execSQL("UPDATE belsator_table_number SET input_date = '20200101000000'"); // older than the 55 s hold-back
        menu(activity, R.id.menu_new_game);
        // After the uploads, all five rows are marked Y: one casino, one table, one game and two
        // rounds.
        joinUploads();
        assertEquals("Y,Y,Y,Y,Y", query("SELECT send_result FROM casino UNION ALL SELECT send_result FROM belsator_table "
                + "UNION ALL SELECT send_result FROM belsator_table_game UNION ALL SELECT send_result FROM belsator_table_number"));
        // The new-game confirmation is answered only after the upload has finished.
        ok();
        assertEquals("0 0 0 0 0 0", counts(table));
        menu(activity, R.id.menu_delete_last);
        ok(); // the new game has no round
        assertEquals(activity.getString(R.string.table_delete_failed), message());
        assertEquals("0 0 0 0 0 0", counts(table));
        // The old game is kept, so there are now two games.
        assertEquals("2", query("SELECT count(*) FROM belsator_table_game"));
        roll(table, 2, 2, 1);
        // A round saved after the new game belongs to the game with the highest id.
        assertEquals("1", query("SELECT count(*) FROM belsator_table_number WHERE table_game_id = (SELECT max(_id) FROM belsator_table_game)"));
    }

    @Test
    public void uploadHoldsBackRecentRoundsAndSendsNothingWithoutThem() throws Exception {
        MainActivity activity = startPaid();
        TableFragment table = openTable(activity, "Tom & <Jerry>");
        rolls(table, 2);

        menu(activity, R.id.menu_new_game);
        joinUploads();
        // Both rounds are recent, so nothing is sent and every table keeps N. DISTINCT reduces
        // each table to a single value.
        assertEquals("N,N,N,N", query("SELECT DISTINCT send_result FROM casino UNION ALL SELECT DISTINCT send_result FROM belsator_table "
                + "UNION ALL SELECT DISTINCT send_result FROM belsator_table_game UNION ALL SELECT DISTINCT send_result FROM belsator_table_number"));

        // Backdating only the first round lets just that round be sent, giving Y,N.
        db().execSQL("UPDATE belsator_table_number SET input_date = '20200101000000' WHERE _id = 1");
        menu(activity, R.id.menu_new_game);
        joinUploads();
        assertEquals("Y,N", query("SELECT send_result FROM belsator_table_number ORDER BY _id"));
    }

    @Test
    public void menuTogglesPanelsAndGoesUp() throws Exception {
        MainActivity activity = startPaid();
        TableFragment table = openTable(activity, "T1");

        // Each menu item toggles its panel: the first menu_array press shows oneArrayLayout1, and
        // the second hides oneArrayLayout2.
        menu(activity, R.id.menu_array);
        assertEquals(View.VISIBLE, table.binding.oneArrayLayout1.getVisibility());
        menu(activity, R.id.menu_data);
        assertEquals(View.VISIBLE, table.binding.historyList.getVisibility());
        menu(activity, R.id.menu_chart);
        assertEquals(View.GONE, table.binding.chartLayout.getVisibility());
        menu(activity, R.id.menu_number);
        assertEquals(View.GONE, table.binding.numberChartLayout.getVisibility());
        menu(activity, R.id.menu_array);
        assertEquals(View.GONE, table.binding.oneArrayLayout2.getVisibility());

        // The home item goes up to the home screen.
        menu(activity, android.R.id.home);
        assertTrue(screen(activity) instanceof BelsatorHomeFragment);
    }

    static DiceResult die(String code) {
        // "B" gives faces 6, 6, 5 with sum 17; any other code gives 1, 2, 3 with sum 6.
        DiceResult d = new DiceResult();
        d.dice1 = code.equals("B") ? "6" : "1";
        d.dice2 = code.equals("B") ? "6" : "2";
        d.dice3 = code.equals("B") ? "5" : "3";
        d.sum = code.equals("B") ? "17" : "6";
        return d;
    }

    /** Columns of six cells, B or S per image and '.' per free cell. */
    static String board(TableFragment table, LinearLayout board) {
        StringBuilder out = new StringBuilder();
        for (int c = 0; c < board.getChildCount(); c++) {
            ViewGroup column = (ViewGroup) board.getChildAt(c);
            out.append(c > 0 ? "|" : "");
            for (int r = 0; r < column.getChildCount(); r++) {
                View cell = column.getChildAt(r);
                // A cell that is not an ImageView counts as free. An image created from blankResId
                // prints 'B', and any other image prints 'S'.
                out.append(!(cell instanceof ImageView) ? '.'
                        : shadowOf(((ImageView) cell).getDrawable()).getCreatedFromResId() == table.blankResId ? 'B' : 'S');
            }
        }
        return out.toString();
    }

    @Test
    public void boardsFillRunsDownThenAlongTheirLastRowAndStartBlockedRunsInTheNextFreeColumn() throws Exception {
        TableFragment table = openTable(startPaid(), "T1");
        ArrayList<List<DiceResult>> runs = new ArrayList<>();
        // Seven runs alternate B and S. Run 1 (13 B) fills column 0 downward with six cells, then
        // seven more along the bottom row of columns 1 to 7. Run 2 (6 S) takes five cells down
        // column 1 until it meets the bottom B, then one to the right in column 2, row 4.
        int[] sizes = {13, 6, 5, 4, 3, 2, 2};
        for (int k = 0; k < sizes.length; k++) {
            List<DiceResult> run = new ArrayList<>();
            for (int n = 0; n < sizes[k]; n++) run.add(die(k % 2 == 0 ? "B" : "S"));
            runs.add(run);
        }

        assertEquals("BBBBBB|SSSSSB|BBBBSB|SSSB.B|BBS..B|SB...B|S....B|B....B|B.....", board(table, table.buildBoardLayout("B", runs)));
    }

    @Test
    public void roundResultsShowTheMartinStakesAndGrowTheStepChains() throws Exception {
        TableFragment table = openTable(startPaid(), "T1");
        BetSlip game = new BetSlip();
        game.bettingConfig = "{\"betting_unit\":\"1000\"}";
        game.bets = new ArrayList();
        for (int i = 0; i < 6; i++) game.bets.add(die("B"));
        table.currentGame = game;
        // Arguments are the big/small and even/odd server arrays and the round count. Six rounds
        // are below the start position of 7, so no labels show.
        TableFragment.updateRoundResults(table, new String[]{"8", "1", "1", "1", "1", "1", "B,S,B"}, new String[]{"0", "1", "1", "1", "1", "1", "E,O,E"}, 6);
        assertEquals("", labels(table.bigSmallPanel)); // below the start position of 7

        game.bets.add(die("S"));
        TableFragment.updateRoundResults(table, new String[]{"8", "33.333", "-1234", "1,2", "1,3", "0,2", "B,S,B"},
                new String[]{"1", "50", "2", "1,1", "1,2", "0,1", "O,E,O"}, 7);
        // In this call B is shown red, while S and O are shown blue.
        assertEquals("BSB", labels(table.bigSmallPanel));
        assertEquals(Color.RED, table.bigSmallPanel.labelText1.getCurrentTextColor());
        assertEquals(Color.BLUE, table.bigSmallPanel.labelText2.getCurrentTextColor());
        assertEquals(Color.BLUE, table.evenOddPanel.labelText1.getCurrentTextColor());
        // Index 0 is the Martin step n: the stake is 2^n, so 8 gives 256 and 256 × 1000 gives
        // 256,000. Even/odd uses n = 1, which gives 2.
        assertEquals("Martin Big/Small : 256 (256,000) ", table.bigSmallPanel.martinText.getText().toString());
        // Super Martin is 2^(n+1) − 1, so n = 8 gives 511, and n = 0 later gives 1.
        assertEquals("Super Martin : 511 (511,000) ", table.bigSmallPanel.superMartinText.getText().toString());
        assertEquals("Martin Even/Odd : 2 (2,000) ", table.evenOddPanel.martinText.getText().toString());
        // Index 1 is the rate, cut to two decimals. Index 2 is the total, and index 0 also sets
        // the progress bar.
        assertEquals("33.33", table.bigSmallPanel.rateText.getText().toString());
        assertEquals("-1234.0", table.bigSmallPanel.totalText.getText().toString());
        assertEquals(8, table.bigSmallPanel.progressBar.getProgress());

        game.bets.add(die("B"));
        String[] bs = {"0", "50", "-978", "9,9", "9,9", "4,5", "S,S,B"};
        TableFragment.updateRoundResults(table, bs, new String[]{"0", "50", "4", "1,1", "1,2", "0,1", "E,E,O"}, 8);
        DiceResult last = (DiceResult) game.bets.get(7);
        assertEquals("1,2,1", last.dice2Label); // the first chain plus this round's step + 1
        assertEquals("1,3,6", last.numbers);    // plus the server's last streak + 1
        assertEquals(5, last.firstHalfAway);
        // The passed array is overwritten: bs[3] now holds the grown chain rather than the
        // server's "9,9".
        assertEquals("1,2,1", bs[3]);
        assertEquals("1,1,1", last.note2);       // the even/odd chains likewise
        assertEquals("1,2,2", last.note3);
        // awayOdds takes the even/odd total at index 2, which is "4".
        assertEquals(4.0, last.awayOdds, 0);
        assertEquals("5", last.dice3);
        assertEquals("Super Martin : 1 (1,000) ", table.bigSmallPanel.superMartinText.getText().toString());
    }

    @Test
    public void membersOfTypeBGetNoPrediction() throws Exception {
        TableFragment table = openTable(startPaid(), "T1");
        rolls(table, 6);

        // A member of type B gets no prediction for the seventh round. Switching back to A brings
        // the labels back on the next round.
        ServiceHolder.saveSetting("member_type", "B");
        roll(table, 5, 5, 1);
        Launcher.settle();
        assertEquals("", labels(table.bigSmallPanel));

        ServiceHolder.saveSetting("member_type", "A");
        roll(table, 6, 6, 3);
        Launcher.settle();
        assertEquals("BBB", labels(table.bigSmallPanel));
    }
}
