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
        assertEquals("2021-01-01 00:00:00", header(activity, R.id.validDate).getText().toString());
        assertEquals(activity.getColor(R.color.date_expired), header(activity, R.id.validDate).getCurrentTextColor());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        WebView page = popup.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("/popup.html"));
        assertTrue(shadowOf(activity.predictionFragment.binding.webView).getLastLoadedUrl().contains("/home.html"));
        assertFalse(AppPrefs.getString("push_token", "").isEmpty());
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel("Game Predictor"));
    }

    @Test
    public void memberInfoFillsTheHeader() throws Exception {
        loggedIn("ann@example.com", "Ann");

        MainActivity activity = start();

        assertEquals("ann@example.com", header(activity, R.id.textViewEmail).getText().toString());
        assertEquals("Ann", header(activity, R.id.textViewNickname).getText().toString());
        assertFalse(activity.navigationView.getMenu().findItem(R.id.nav_login).isVisible());
        assertFalse(CipherUtils.key.isEmpty());
        assertEquals(activity.getColor(R.color.date_expired), header(activity, R.id.validDate).getCurrentTextColor());
    }
}
