/*
 * Drives the home screen's casino list through MainActivity under Robolectric. Casinos are written
 * straight into the SQLite "casino" table, the activity is started, and the rows of the prediction
 * fragment's RecyclerView are read back. Helpers find the fragment now in the navigation host and
 * a row's views by position. Each test acts, calls Launcher.settle() so queued work can finish,
 * and only then inspects the screen. The tests cover location filtering, the add dialog, tapping
 * and long-pressing a row, and the video links with the two-step back-press exit.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.belsator.data.DataWrapper;
import app.casino.CasinoDatabaseHelper;
import app.main.AppConfig;

import com.galnerex.belsator.predictor.ui.home.TableFragment;
import com.galnerex.belsator.predictor.ui.setting.BelsatorCasinoSettingsFragment;
import com.galnerex.belsator.predictor.ui.setting.BelsatorLoginFragment;
import com.galnerex.belsator.predictor2.AppTestCase;
import com.galnerex.belsator.predictor2.Launcher;
import com.galnerex.belsator.predictor2.MainActivity;
import com.galnerex.belsator.predictor2.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPrefs;

public class PredictionFragmentTest extends AppTestCase {
    /**
     * Inserts through the helper held by DataWrapper without touching the UI, and returns the row
     * id from SQLiteDatabase.insert, which is -1 on failure. Call it before start() so the first
     * list load already sees the row.
     */
    static long addCasino(String name, long locationId, String locationName) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("name", name);
        values.put("location_id", locationId);
        values.put("location_name", locationName);
        values.put("input_date", AppPrefs.now());
        return ((CasinoDatabaseHelper) DataWrapper.getInstance().payload).getWritableDatabase().insert("casino", null, values);
    }

    /**
     * Returns whichever fragment now fills the navigation host, so a test can check which screen a
     * tap opened.
     */
    static Fragment screen(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
    }

    /**
     * getChildAt returns only children that are laid out, so a position past the visible rows
     * gives null and rowName would then throw.
     */
    static View row(MainActivity activity, int position) {
        return activity.predictionFragment.binding.recyclerView.getChildAt(position);
    }

    static String rowName(MainActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.textViewName)).getText().toString();
    }

    @Test
    public void listFollowsTheChosenLocation() {
        // The two casinos have different location ids: the list first shows the casino for id 1,
        // and spinner position 1 shows the one for id 2.
        addCasino("Lisboa", 1, "Macau");
        addCasino("Bellagio", 2, "Las Vegas");
        MainActivity activity = start();
        assertEquals("Lisboa", rowName(activity, 0));

        // The spinner handles the selection through posted work, so settle() must run before the
        // reloaded row is read.
        activity.firstSpinner.setSelection(1);
        Launcher.settle();
        assertEquals("Bellagio", rowName(activity, 0));
        assertEquals("Las Vegas", ((TextView) row(activity, 0).findViewById(R.id.textViewLocationName)).getText().toString());
        // The chosen spinner position is stored as a string preference whose default is "0".
        assertEquals("1", AppPrefs.getString("selected_location_position", "0"));

        // The last spinner entry is "Online". No seeded casino belongs to it, so the list is empty
        // and the empty view shows.
        activity.firstSpinner.setSelection(activity.firstSpinner.getCount() - 1);
        Launcher.settle();
        assertEquals("Online", activity.firstSpinner.getSelectedItem());
        assertEquals(View.VISIBLE, activity.predictionFragment.binding.emptyView.getVisibility());
    }

    @Test
    public void addingACasinoShowsIt() {
        MainActivity activity = start();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.menu_add));

        // This first submit leaves the name blank. The screen rejects it with the text_has_empty
        // toast and inserts nothing.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertEquals(activity.getString(R.string.text_has_empty), ShadowToast.getTextOfLatestToast());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_add));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextName)).setText("Wynn");
        // With a name typed into the second dialog, the submit is accepted: the new casino becomes
        // row 0 and the empty view hides.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertEquals("Wynn", rowName(activity, 0));
        assertEquals(View.GONE, activity.predictionFragment.binding.emptyView.getVisibility());
    }

    @Test
    public void aTapOpensLoginWithoutEmailAndTheTableWithOne() throws Exception {
        long casinoId = addCasino("Lisboa", 1, "Macau");
        MainActivity activity = start();
        // No member is logged in, so tapping the row leads to the login screen.
        row(activity, 0).performClick();
        Launcher.settle();
        assertTrue(screen(activity) instanceof BelsatorLoginFragment);

        activity.onBackPressed();
        Launcher.settle();
        // The settings icon inside the row opens that casino's settings, passing the row id under
        // the "casino" argument.
        row(activity, 0).findViewById(R.id.imageViewSetting).performClick();
        Launcher.settle();
        assertTrue(screen(activity) instanceof BelsatorCasinoSettingsFragment);
        assertEquals(casinoId, screen(activity).getArguments().getLong("casino"));

        activity.onBackPressed();
        Launcher.settle();
        // Once a member is logged in and the validity timestamp lies far ahead, the same tap opens
        // the table screen for that casino.
        loggedIn("ann@example.com", "Ann");
        AppConfig.subValidDate = "20991231000000";
        row(activity, 0).performClick();
        Launcher.settle();
        assertTrue(screen(activity) instanceof TableFragment);
        assertEquals(casinoId, screen(activity).getArguments().getLong("casino"));
    }

    @Test
    public void aLongPressAsksThenDeletes() {
        addCasino("Lisboa", 1, "Macau");
        MainActivity activity = start();
        // The negative button cancels the delete, so the row is still there.
        row(activity, 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("Lisboa", rowName(activity, 0));

        row(activity, 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertEquals(View.VISIBLE, activity.predictionFragment.binding.emptyView.getVisibility());
        assertTrue(DataWrapper.getInstance().queryCasinosByLocation(1).isEmpty());
    }

    @Test
    public void videosOpenYouTubeAndBackTwiceExits() {
        MainActivity activity = start();
        // The thumbnail already has its image after start, before any interaction.
        assertNotNull(activity.predictionFragment.binding.thumbnail1.getDrawable()); // from the server stand-in
        // Both the thumbnail and the channel button start an activity. getNextStartedActivity
        // returns those intents in the order they were started.
        activity.predictionFragment.binding.thumbnailContainer1.performClick();
        assertEquals("vnd.youtube:FAaNFvNPP14", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.predictionFragment.binding.btnShowLogin.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://www.youtube.com/channel/"));

        // The first back press only shows the exit toast. The second one finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.exit_title), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
