/*
 * Robolectric tests of the login and registration screen, which MainActivity shows as
 * BelsatorLoginFragment, run against the test server from AppTestCase. openLogin reaches the
 * screen through the drawer, type fills its four fields, and message reads and then dismisses the
 * latest alert. Every click that sends a request is followed by Launcher.settle, so the reply and
 * any screen change have happened before message is read. State passes between steps through
 * ServiceHolder settings (email, nickname, can_register) and AppPrefs entries (push_token,
 * try_login_count, try_login_time), and other test classes reuse screen, openLogin, type and
 * message.
 */
package com.galnerex.casino.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.casino.ServiceHolder;

import com.galnerex.belsator.predictor.ui.home.BelsatorHomeFragment;
import com.galnerex.belsator.predictor.ui.setting.BelsatorLoginFragment;
import com.galnerex.belsator.predictor2.AppTestCase;
import com.galnerex.belsator.predictor2.Launcher;
import com.galnerex.belsator.predictor2.MainActivity;
import com.galnerex.belsator.predictor2.R;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPrefs;

public class LoginFragmentTest extends AppTestCase {
    static Fragment screen(MainActivity activity) {
        // The fragment in the main navigation host container, which is the screen on show.
        return activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
    }

    /** Opens the login screen from the drawer: its own item, or (once that is hidden) the purchase item without an email. */
    static LoginFragment openLogin(MainActivity activity) {
        boolean shown = activity.navigationView.getMenu().findItem(R.id.nav_login).isVisible();
        activity.navigationView.getMenu().performIdentifierAction(shown ? R.id.nav_login : R.id.nav_billing, 0);
        // Lets the fragment transaction commit, so screen returns the new fragment rather than the
        // previous one.
        Launcher.settle();
        return (LoginFragment) screen(activity);
    }

    static void type(LoginFragment login, String email, String password, String confirm, String nickname) {
        login.binding.emailInput.setText(email);
        login.binding.passwordInput.setText(password);
        login.binding.confirmInput.setText(confirm);
        login.binding.nicknameInput.setText(nickname);
    }

    static String message() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Returns null when the latest dialog is no longer showing, and dismisses it either way so
        // the next call does not read the same text twice. ShadowDialog.getLatestDialog gives null
        // when no dialog was ever shown, so this then throws NullPointerException.
        String text = dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
        dialog.dismiss();
        return text;
    }

    @Test
    public void registerThenLoginThroughTheScreen() {
        // Registration needs a push token: with an empty one, the last case of
        // registerChecksRefuseBadInputBeforeSending gets login_not_ready.
        AppPrefs.putString("push_token", "token");
        MainActivity activity = start();
        LoginFragment login = openLogin(activity);
        assertTrue(login instanceof BelsatorLoginFragment);
        assertTrue(login.binding.registerButton.isEnabled());
        type(login, "ann@example.com", "pw1", "pw1", "Ann");
        login.binding.registerButton.performClick();
        Launcher.settle();
        assertEquals(activity.getString(R.string.login_success), message());
        assertTrue(screen(activity) instanceof BelsatorHomeFragment);
        assertEquals("ann@example.com", ServiceHolder.getSettingOrDefault("email", null));
        assertEquals("Ann", ServiceHolder.getSettingOrDefault("nickname", null));
        // After registering, can_register is saved as F, which is why the register button is
        // disabled the next time the screen opens.
        assertEquals("F", ServiceHolder.getSettingOrDefault("can_register", null));
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.textViewNickname)).getText().toString());
        assertEquals("ann@example.com", ((TextView) activity.findViewById(R.id.textViewEmail)).getText().toString());
        assertFalse(activity.navigationView.getMenu().findItem(R.id.nav_login).isVisible());

        // Clearing the saved email lets the screen open again. openLogin falls back to the
        // purchase item while the login item is still hidden.
        ServiceHolder.saveSetting("email", "");
        login = openLogin(activity);
        assertFalse(login.binding.registerButton.isEnabled());
        type(login, "ann@example.com", "pw1", "", "");
        login.binding.loginButton.performClick();
        Launcher.settle();
        assertEquals(activity.getString(R.string.login_success), message());
        assertTrue(screen(activity) instanceof BelsatorHomeFragment);
        assertEquals("ann@example.com", ServiceHolder.getSettingOrDefault("email", null));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        member("bob@example.com", null);
        MainActivity activity = start();
        LoginFragment login = openLogin(activity);
        type(login, "bob@example.com", "wrong", "", "");
        login.binding.loginButton.performClick();
        Launcher.settle();
        // A refusal shows login_refused followed by the server's own text in parentheses, here
        // "(wrong password, failed tries: 1)".
        assertEquals(activity.getString(R.string.login_refused) + "(wrong password, failed tries: 1)", message());
        assertTrue(screen(activity) instanceof BelsatorLoginFragment);
        assertTrue(login.binding.loginButton.isEnabled());
        assertNull(ServiceHolder.getSettingOrDefault("email", null));

        type(login, "nobody@example.com", "wrong", "", "");
        login.binding.loginButton.performClick();
        Launcher.settle();
        // An email the server does not know gets login_check_email instead of the refusal text.
        assertEquals(activity.getString(R.string.login_check_email), message());
    }

    @Test
    public void aTooQuickThirdTryIsRefusedUntilTheWindowPasses() throws Exception {
        member("bob@example.com", null);
        MainActivity activity = start();
        LoginFragment login = openLogin(activity);
        // With all fields empty, the invalid email message is already up without any settle.
        login.binding.loginButton.performClick();
        assertEquals(activity.getString(R.string.login_invalid_email_msg), message());
        type(login, "bob@example.com", "wrong", "", "");
        login.binding.loginButton.performClick();
        Launcher.settle();
        message();

        // The right password on the next quick try is still refused with login_exceed_retry_msg
        // formatted with 10, and no email is saved.
        type(login, "bob@example.com", "secret", "", "");
        login.binding.loginButton.performClick();
        Launcher.settle();
        assertEquals(activity.getString(R.string.login_exceed_retry_msg, 10), message());
        assertNull(ServiceHolder.getSettingOrDefault("email", null));

        // Moving try_login_time 11 × 60,000 = 660,000 ms into the past puts the last try outside
        // the window, so the same fields now log in.
        AppPrefs.putString("try_login_time", String.valueOf(System.currentTimeMillis() - 11 * 60_000));
        login.binding.loginButton.performClick();
        Launcher.settle();
        assertEquals(activity.getString(R.string.login_success), message());
        assertEquals("bob@example.com", ServiceHolder.getSettingOrDefault("email", null));
    }

    @Test
    public void registerChecksRefuseBadInputBeforeSending() {
        MainActivity activity = start();
        LoginFragment login = openLogin(activity);
        // Each row holds an email, password, confirmation, nickname and the expected message. The
        // rows cover a malformed email, a two-character password, unequal passwords, a nickname of
        // one space, and finally valid input with no push token.
        String[][] cases = {
                {"not-an-email", "pw1", "pw1", "Ann", activity.getString(R.string.login_invalid_email_msg)},
                {"ann@example.com", "pw", "pw", "Ann", activity.getString(R.string.password_text_invalid)},
                {"ann@example.com", "pw1", "pw2", "Ann", activity.getString(R.string.login_password_not_equals)},
                {"ann@example.com", "pw1", "pw1", " ", activity.getString(R.string.login_nickname_empty)},
                {"ann@example.com", "pw1", "pw1", "Ann", activity.getString(R.string.login_not_ready)},
        };
        for (String[] c : cases) {
            // Resets the try counter before each case so that the retry limit never answers in
            // place of the check under test.
            AppPrefs.putString("try_login_count", "0");
            if (c == cases[4]) AppPrefs.putString("push_token", ""); // no push token yet
            type(login, c[0], c[1], c[2], c[3]);
            login.binding.registerButton.performClick();
            Launcher.settle();
            assertEquals(c[4], message());
            assertTrue(login.binding.registerButton.isEnabled());
        }
        // No case reaches a successful registration, so no email is saved.
        assertNull(ServiceHolder.getSettingOrDefault("email", null));
    }

    @Test
    public void theAccountChooserFillsTheEmail() {
        MainActivity activity = start();
        LoginFragment login = openLogin(activity);
        // Opening the screen starts the account chooser for a result, and feeding back an account
        // name fills the email field.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "me@example.com"));
        assertEquals("me@example.com", login.binding.emailInput.getText().toString());

        login.binding.emailInput.performClick();
        // Clicking the email field starts the chooser again. filterEquals compares action, data,
        // type, class and categories, not extras.
        assertTrue(chooser.filterEquals(shadowOf(activity).getNextStartedActivityForResult().intent));
    }

    @Test
    public void theMenuSendsTheLoginKeyShowsInfoAndGoesUp() throws Exception {
        member("bob@example.com", null);
        MainActivity activity = start();
        LoginFragment login = openLogin(activity);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_login_help));
        assertEquals(activity.getString(R.string.login_help_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textViewInfo)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // The login-key dialog refuses an id that is not an email, here bob, with a toast of the
        // invalid email message.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_login_key));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.loginId)).setText("bob");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertEquals(activity.getString(R.string.login_invalid_email_msg), ShadowToast.getTextOfLatestToast());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_login_key));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.loginId)).setText("bob@example.com");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        String key = login.binding.passwordInput.getText().toString();
        // For a member's email, the reply puts a six-digit key into the password field, and
        // logging in with that key succeeds.
        assertTrue(key.matches("\\d{6}"));

        login.binding.emailInput.setText("bob@example.com");
        login.binding.loginButton.performClick();
        Launcher.settle();
        assertEquals(activity.getString(R.string.login_success), message());
        assertEquals("bob@example.com", ServiceHolder.getSettingOrDefault("email", null));

        ServiceHolder.saveSetting("email", "");
        openLogin(activity);
        // The home-as-up item leaves the login screen for the home screen.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Launcher.settle();
        assertTrue(screen(activity) instanceof BelsatorHomeFragment);
    }
}
