/*
 * Robolectric tests of the settings screen: switching preferences and seeing the effect on the
 * table screen, and changing the password from the menu. openSettings opens the screen from the
 * drawer. row and checked reach a preference row by its position in the preference screen and read
 * its checkbox. changePassword fills both fields of the menu's dialog, presses OK, settles and
 * returns the alert that follows.
 */
package com.galnerex.casino.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import app.belsator.data.DataWrapper;
import app.casino.CasinoDatabaseHelper;
import app.casino.ServiceHolder;
import app.main.AppConfig;

import com.galnerex.belsator.predictor.ui.home.BelsatorHomeFragment;
import com.galnerex.belsator.predictor.ui.home.TableFragment;
import com.galnerex.belsator.predictor2.AppTestCase;
import com.galnerex.belsator.predictor2.Launcher;
import com.galnerex.belsator.predictor2.MainActivity;
import com.galnerex.belsator.predictor2.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import prefs.AppPrefs;

public class SettingsFragmentTest extends AppTestCase {
    static SettingsFragment openSettings(MainActivity activity) {
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        Launcher.settle();
        return (SettingsFragment) LoginFragmentTest.screen(activity);
    }

    /** The row of the preference at position (the order of the preference screen resource). */
    static ViewGroup row(SettingsFragment settings, int position) {
        // The fragment's root view holds the list of preference rows as its first child.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) settings.getView()).getChildAt(0)).getChildAt(position);
    }

    static boolean checked(SettingsFragment settings, int position) {
        ViewGroup row = row(settings, position);
        // The checkbox is taken to be the row's last child, where the widget of a checkbox
        // preference sits.
        return ((CheckBox) row.getChildAt(row.getChildCount() - 1)).isChecked();
    }

    /** Fills in the change-password dialog from the menu and presses OK; returns the message shown then. */
    static String changePassword(MainActivity activity, String password, String again) {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_change_password));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.changeKey1)).setText(password);
        ((EditText) dialog.findViewById(R.id.changeKey2)).setText(again);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        return LoginFragmentTest.message();
    }

    @Test
    public void aSwitchedOffPreferenceHidesItsPartOfTheTableScreen() throws Exception {
        loggedIn("ann@example.com", "Ann");
        ContentValues casino = new ContentValues();
        casino.put("name", "Lisboa");
        casino.put("location_id", 1);
        casino.put("location_name", "Macau");
        casino.put("input_date", AppPrefs.now());
        ((CasinoDatabaseHelper) DataWrapper.getInstance().payload).getWritableDatabase().insert("casino", null, casino);
        // The casino row inserted into the local database gives the home list an entry to open
        // later.
        MainActivity activity = start();
        AppConfig.subValidDate = "20991231000000"; // a subscription, as /member/info2 would give
        SettingsFragment settings = openSettings(activity);
        // By default, position 0 (one_array) starts off and position 3 (chart) starts on. A click
        // on a row toggles it.
        assertFalse(checked(settings, 0));
        assertTrue(checked(settings, 3));
        row(settings, 0).performClick(); // one_array on
        row(settings, 3).performClick(); // chart off
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Launcher.settle();
        assertTrue(LoginFragmentTest.screen(activity) instanceof BelsatorHomeFragment);

        // Reopening shows the toggled values, so the change was saved and not only drawn.
        settings = openSettings(activity);
        assertTrue(checked(settings, 0));
        assertFalse(checked(settings, 3));
        activity.onBackPressed();
        Launcher.settle();
        // Opens the first casino from the home list, and its table screen follows the saved
        // preferences.
        activity.predictionFragment.binding.recyclerView.getChildAt(0).performClick();
        Launcher.settle();
        TableFragment table = (TableFragment) LoginFragmentTest.screen(activity);
        assertEquals(View.GONE, table.binding.chartLayout.getVisibility());
        assertEquals(View.VISIBLE, table.binding.oneArrayLayout1.getVisibility());
        assertEquals(View.VISIBLE, table.binding.numberChartLayout.getVisibility());
        assertEquals(View.GONE, table.binding.historyList.getVisibility());
    }

    @Test
    public void aChangedPasswordIsTheOneTheNextLoginTakes() throws Exception {
        loggedIn("ann@example.com", "Ann");
        MainActivity activity = start();
        openSettings(activity);
        assertEquals("The password was changed.", changePassword(activity, "newpw", "newpw"));

        // Clearing the email lets openLogin reach the login screen again.
        ServiceHolder.saveSetting("email", "");
        LoginFragment login = LoginFragmentTest.openLogin(activity);
        // The earlier password, secret, is refused after the change, and newpw then logs in.
        LoginFragmentTest.type(login, "ann@example.com", "secret", "", "");
        login.binding.loginButton.performClick();
        Launcher.settle();
        assertTrue(LoginFragmentTest.message().startsWith(activity.getString(R.string.login_refused)));
        login.binding.passwordInput.setText("newpw");
        login.binding.loginButton.performClick();
        Launcher.settle();
        assertEquals(activity.getString(R.string.login_success), LoginFragmentTest.message());
        assertEquals("ann@example.com", ServiceHolder.getSettingOrDefault("email", null));
    }

    @Test
    public void aPasswordChangeRefusesBadInputAndReportsAFailedRequest() throws Exception {
        loggedIn("ann@example.com", "Ann");
        MainActivity activity = start();
        openSettings(activity);
        // A two-character password and unequal entries are refused with the same messages as
        // registration.
        assertEquals(activity.getString(R.string.password_text_invalid), changePassword(activity, "ab", "ab"));
        assertEquals(activity.getString(R.string.login_password_not_equals), changePassword(activity, "newpw", "newpx"));
        // With the test server stopped, the request fails, which shows login_failed_title.
        server.stop();
        assertEquals(activity.getString(R.string.login_failed_title), changePassword(activity, "newpw", "newpw"));
    }
}
