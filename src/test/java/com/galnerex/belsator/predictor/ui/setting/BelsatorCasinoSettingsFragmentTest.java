/*
 * Drives the casino settings screen through the real main activity under Robolectric and checks
 * both what it shows and the JSON it stores for the casino. Each test adds a casino from the home
 * screen menu and opens its settings through the row's settings icon. It then works the radios,
 * the add buttons and their dialogs, reads the stored JSON back through DataWrapper, and reopens
 * the screen to check that what is shown comes back from storage. The helpers share the activity
 * field, so open must run before reopen, stored or addPattern.
 */
package com.galnerex.belsator.predictor.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.belsator.data.DataWrapper;

import com.galnerex.belsator.predictor2.AppTestCase;
import com.galnerex.belsator.predictor2.MainActivity;
import com.galnerex.belsator.predictor2.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

public class BelsatorCasinoSettingsFragmentTest extends AppTestCase {
    /**
     * Set by open; every other helper finds views and fragments through it.
     */
    MainActivity activity;

    static void click(View view) {
        view.performClick();
        // Idling the main looper after each click lets posted work, such as a dialog opening or a
        // fragment transaction, run before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks views of the open dialog by id, in order. */
    static void dialog(int... ids) {
        // The latest dialog is looked up again for every id, so a click that replaces one dialog
        // with another moves on to the new one.
        for (int id : ids) click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    Object shown() {
        return activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
    }

    BelsatorCasinoSettingsFragment screen() {
        // Casts without a check, so it throws ClassCastException while any other screen fills the
        // content container.
        return (BelsatorCasinoSettingsFragment) shown();
    }

    /** Adds a casino on the home screen and opens its settings from the row's icon. */
    BelsatorCasinoSettingsFragment open() {
        activity = start();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editTextName)).setText("Lucky");
        // button1 is the dialog's positive button; it confirms the new casino so that its row,
        // with a settings icon, appears on the home screen.
        dialog(android.R.id.button1);
        return reopen();
    }

    BelsatorCasinoSettingsFragment reopen() {
        // Going back first when settings are already shown makes the click below build the screen
        // anew, so what it shows must come from storage rather than from the old fragment.
        if (shown() instanceof BelsatorCasinoSettingsFragment) activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // findViewById returns the first matching icon, which is the added casino's row while only
        // one casino exists.
        click(activity.findViewById(R.id.imageViewSetting));
        return screen();
    }

    JSONObject stored() throws Exception {
        // Looks the record up by the game id of the screen now shown, so it works only while
        // settings are open.
        return new JSONObject(DataWrapper.getInstance().queryCasino(screen().settings.gameId).rawJson);
    }

    /** Adds a pattern through the add button's dialog: its cells, then OK. */
    void addPattern(int addButton, int... cells) {
        click(activity.findViewById(addButton));
        dialog(cells);
        dialog(android.R.id.button1);
    }

    static ViewGroup row(View list, int pattern) {
        // Descends three levels from the list child at position pattern to the group that holds
        // that pattern's icons; a change in the item layout's nesting breaks this.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) list).getChildAt(pattern)).getChildAt(0)).getChildAt(0);
    }

    static int icon(ViewGroup row, int i) {
        // Robolectric records which resource a drawable was created from, so pictures are compared
        // by resource id.
        return shadowOf(((ImageView) row.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void colourModeIsSavedAndPatternIconsFollowIt() throws Exception {
        BelsatorCasinoSettingsFragment screen = open();
        // A new casino starts in mode one.
        assertTrue(screen.modeOneRadio.isChecked());

        click(screen.modeThreeRadio);

        assertFalse(screen.modeOneRadio.isChecked());
        assertTrue(screen.modeThreeRadio.isChecked());
        // No pattern was added yet, so the stored object holds only the colour key.
        assertEquals("{\"color\":3}", stored().toString());
        screen = reopen();
        assertTrue(screen.modeThreeRadio.isChecked());
        assertFalse(screen.modeOneRadio.isChecked());
        assertEquals(R.drawable.casino_small_2, screen.bsAdapter.primaryImageRes);
        assertEquals(R.drawable.casino_odd_2, screen.oeAdapter.secondaryImageRes);
        click(activity.findViewById(R.id.prevBet)); // the dialogs show the pictures that their buttons add
        assertEquals(R.drawable.casino_small_2, dialogIcon(R.id.bsb1));
        // button2 is the negative button; it closes this dialog without adding a pattern so the
        // next add button can open its own.
        dialog(android.R.id.button2);
        click(activity.findViewById(R.id.nextBet));
        assertEquals(R.drawable.casino_odd_2, dialogIcon(R.id.bsb2));
    }

    static int dialogIcon(int id) {
        return shadowOf(((ImageView) ShadowDialog.getLatestDialog().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void patternsAreAddedInTheirDialogsAndListed() throws Exception {
        open();

        // small, big, triple, delete-last; second row: small
        addPattern(R.id.prevBet, R.id.bsb1, R.id.bsb2, R.id.bsb3, R.id.bsb4, R.id.bsb6);
        // odd, triple
        addPattern(R.id.nextBet, R.id.bsb2, R.id.bsb3);

        // Trace: S, B, T, then delete-last drops T, so aone holds S and B; bsb6 starts the second
        // row, stored as china1 with S. The odd/even pattern keeps O and T in its own array.
        assertEquals("[{\"aone\":[\"S\",\"B\"],\"china1\":[\"S\"]}]", stored().getJSONArray("betting_pattern").toString());
        assertEquals("[{\"aone\":[\"O\",\"T\"]}]", stored().getJSONArray("betting_pattern_oe").toString());
        BelsatorCasinoSettingsFragment screen = reopen();
        // Each list got one pattern, so each shows one row; the checked row holds two icons, for S
        // and then B.
        assertEquals(1, screen.bsRecyclerView.getChildCount());
        ViewGroup bs = row(screen.bsRecyclerView, 0);
        assertEquals(2, bs.getChildCount());
        assertEquals(R.drawable.table_small, icon(bs, 0));
        assertEquals(R.drawable.table_big, icon(bs, 1));
        ViewGroup oe = row(screen.oeRecyclerView, 0);
        assertEquals(R.drawable.table_odd, icon(oe, 0));
        assertEquals(R.drawable.table_triple, icon(oe, 1));
    }

    @Test
    public void longPressAsksThenDeletesAndCancelKeeps() throws Exception {
        BelsatorCasinoSettingsFragment screen = open();
        addPattern(R.id.prevBet, R.id.bsb1);
        addPattern(R.id.prevBet, R.id.bsb2);
        addPattern(R.id.nextBet, R.id.bsb1);

        screen.bsRecyclerView.getChildAt(0).performLongClick();
        // Cancelling the confirm dialog must keep both small/big patterns stored.
        dialog(android.R.id.button2);
        assertEquals(2, stored().getJSONArray("betting_pattern").length());
        // Position 1 is the B pattern. Deleting the only odd/even pattern afterwards removes its
        // key from the stored object entirely, as the exact string below shows.
        screen.bsRecyclerView.getChildAt(1).performLongClick();
        dialog(android.R.id.button1);
        screen.oeRecyclerView.getChildAt(0).performLongClick();
        dialog(android.R.id.button1);

        assertEquals("{\"betting_pattern\":[{\"aone\":[\"S\"]}]}", stored().toString());
        screen = reopen();
        assertEquals(1, screen.bsRecyclerView.getChildCount());
        assertEquals(R.drawable.table_small, icon(row(screen.bsRecyclerView, 0), 0));
        assertEquals(0, screen.oeRecyclerView.getChildCount());
    }

    @Test
    public void colourAndPatternWritesKeepEachOther() throws Exception {
        BelsatorCasinoSettingsFragment screen = open();
        addPattern(R.id.prevBet, R.id.bsb1);

        // Changing colour between two pattern writes shows that each write merges into the stored
        // object instead of replacing it.
        click(screen.modeTwoRadio);
        addPattern(R.id.prevBet, R.id.bsb2);
        click(activity.findViewById(R.id.nextBet));
        // OK with no cells chosen adds nothing, so no betting_pattern_oe key appears below.
        dialog(android.R.id.button1);

        assertEquals("{\"betting_pattern\":[{\"aone\":[\"S\"]},{\"aone\":[\"B\"]}],\"color\":2}", stored().toString());
        // The row added after the mode change already uses mode two's pictures without reopening
        // the screen.
        assertEquals(R.drawable.casino_big_2, icon(row(screen.bsRecyclerView, 1), 0));
    }
}
