/*
 * Checks main activity behaviour end to end against the stub server: what the first start shows,
 * where drawer items lead and how a kept login fills the drawer header. Each test calls start,
 * which builds the activity and waits for server replies, after any setup that must already be on
 * the server or in settings. header reads a view from the navigation drawer, and screen returns
 * the fragment filling the main content container.
 */
package com.galnerex.belsator.predictor2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galnerex.belsator.predictor.ui.home.BelsatorHomeFragment;
import com.galnerex.belsator.predictor.ui.setting.BelsatorLoginFragment;
import com.galnerex.belsator.predictor.ui.setting.BelsatorSettingsFragment;
import com.galnerex.casino.ui.PointFragment;

import crypto.CipherUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import prefs.AppPrefs;

public class MainActivityTest extends AppTestCase {
    static TextView header(MainActivity activity, int id) {
        return activity.navigationView.w.p.getChildAt(0).findViewById(id);
    }

    @Test
    public void startShowsHomeDrawerPopupAndKeepsPushToken() {
        MainActivity activity = start();

        assertTrue(activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main) instanceof BelsatorHomeFragment);
        assertEquals(View.VISIBLE, activity.firstSpinner.getVisibility());
        // The validity value set in AppTestCase is shown formatted and in the expired colour.
        assertEquals("2021-01-01 00:00:00", header(activity, R.id.validDate).getText().toString());
        assertEquals(activity.getColor(R.color.date_expired), header(activity, R.id.validDate).getCurrentTextColor());
        // Right after start, the latest dialog is the popup page, shown with no user action.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        WebView page = popup.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/popup.html"));
        assertTrue(shadowOf(activity.predictionFragment.binding.webView).getLastLoadedUrl().contains("/home.html"));
        // A push token is stored and a notification channel created during start, without the test
        // asking for either.
        assertFalse(AppPrefs.getString("push_token", "").isEmpty());
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("Game Predictor"));
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = start();
        // performIdentifierAction runs the same handler as tapping the item; settle lets the
        // fragment switch and its server calls finish before the type check.
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_billing, 0);
        Launcher.settle();
        // With no member logged in, the billing item leads to the login screen.
        assertTrue(screen(activity) instanceof BelsatorLoginFragment);
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_point, 0);
        Launcher.settle();
        assertTrue(screen(activity) instanceof PointFragment);
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        Launcher.settle();
        assertTrue(screen(activity) instanceof BelsatorSettingsFragment);
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_facebook, 0);
        // This item starts another activity instead of a fragment, so it is checked through the
        // intent's data and needs no settle.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("facebook.com"));
    }

    static android.app.Fragment screen(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
    }

    @Test
    public void memberInfoFillsTheHeader() throws Exception {
        // Must run before start so the activity finds the kept login when it first fills the
        // header.
        loggedIn("ann@example.com", "Ann");

        MainActivity activity = start();

        assertEquals("ann@example.com", header(activity, R.id.textViewEmail).getText().toString());
        assertEquals("Ann", header(activity, R.id.textViewNickname).getText().toString());
        // With a login kept, the login item is hidden.
        assertFalse(activity.navigationView.getMenu().findItem(R.id.nav_login).isVisible());
        // The base setup cleared CipherUtils.key, so a value here was set during start for the
        // logged-in member.
        assertFalse(CipherUtils.key.isEmpty());
        // A login alone does not make the date valid: with no purchase the header keeps the
        // expired colour.
        assertEquals(activity.getColor(R.color.date_expired), header(activity, R.id.validDate).getCurrentTextColor());
    }
}
