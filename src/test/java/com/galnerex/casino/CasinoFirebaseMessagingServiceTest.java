/*
 * Robolectric tests that feed push data messages into CasinoFirebaseMessagingService and check
 * what follows: the header validity date and its color, AppConfig dates and clock offset, the
 * cipher key, the saved page, posted notifications and acknowledgements to the test server. push
 * turns key=value strings into a RECEIVE intent and hands it to deliver, which runs one whole
 * service lifecycle and then Launcher.settle, so replies and UI updates have landed before any
 * assertion. validDate and shown read the header date view and notification id 0, while start,
 * loggedIn, member and server come from AppTestCase.
 */
package com.galnerex.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import app.casino.ServiceHolder;
import app.main.AppConfig;

import com.galnerex.belsator.predictor2.AppTestCase;
import com.galnerex.belsator.predictor2.Launcher;
import com.galnerex.belsator.predictor2.MainActivity;
import com.galnerex.belsator.predictor2.R;

import crypto.CipherUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import prefs.AppPrefs;

public class CasinoFirebaseMessagingServiceTest extends AppTestCase {
    /** Delivers a data message of key=value pairs to the service, as the host does, and lets replies arrive. */
    static void push(String... pairs) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        // Splits at the first '=', so a value may itself contain '=': "secure_key=a=b" gives key
        // secure_key and value a=b. A pair with no '=' makes indexOf return -1, and substring then
        // throws.
        for (String pair : pairs) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        deliver(intent);
    }

    static void deliver(Intent intent) {
        // create, startCommand and destroy run in one chain, so each delivery uses a new service
        // instance.
        Robolectric.buildService(CasinoFirebaseMessagingService.class, intent).create().startCommand(0, 1).destroy();
        Launcher.settle();
    }

    static TextView validDate(MainActivity activity) {
        return activity.navigationView.w.p.getChildAt(0).findViewById(R.id.validDate);
    }

    static Notification shown() {
        // Reads the notification posted with id 0 and no tag. A later post with the same id
        // replaces it, which the 401 test relies on when it reads the second message's text.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(0);
    }

    @Test
    public void resetClearsTheHeaderDateKeyAndPageAndTellsTheServer() throws Exception {
        loggedIn("ann@example.com", "Ann");
        ServiceHolder.saveSetting("html_source", "<p>page</p>");
        MainActivity activity = start();
        // A future subscription date, set so that the reset's effect on the header can be seen.
        AppConfig.subValidDate = "20300102030405";
        assertNotEquals("2021-01-01 00:00:00", validDate(activity).getText().toString());

        push("action=100");

        assertEquals("2021-01-01 00:00:00", validDate(activity).getText().toString());
        assertEquals(activity.getColor(R.color.date_expired), validDate(activity).getCurrentTextColor());
        assertNull(AppConfig.subValidDate);
        assertEquals("", CipherUtils.key);
        assertEquals("", ServiceHolder.getInstance().getSetting("html_source"));
        // Exactly one acknowledgement, whose text starts with the saved email, the action code and
        // a space.
        assertEquals(1, server.acks().size());
        assertTrue(server.acks().get(0).startsWith("ann@example.com 100 "));
    }

    @Test
    public void message402AppliesTheDatesAndPostsANotificationThatOpensTheApp() throws Exception {
        MainActivity activity = start();

        // Dates travel as yyyyMMddHHmmss and the header shows them as yyyy-MM-dd HH:mm:ss, so
        // 20300102030405 becomes 2030-01-02 03:04:05.
        push("action=402", "current_time=20250101120000", "inapp_valid_date=20300102030405",
                "sub_valid_date=20300102030405", "title=Hello", "message=Valid now");

        assertEquals("2030-01-02 03:04:05", validDate(activity).getText().toString());
        assertEquals(activity.getColor(R.color.date_valid), validDate(activity).getCurrentTextColor());
        assertEquals("20300102030405", AppConfig.subValidDate);
        Notification notification = shown();
        assertEquals("Game Predictor", notification.getChannelId());
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Valid now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Application app = RuntimeEnvironment.getApplication();
        // Clears earlier starts so that the next started activity is the one the notification's
        // content intent launches.
        shadowOf(app).clearNextStartedActivities();
        notification.contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewTokenIsKept() {
        // A token refresh carries only the token extra, and the token must end up under push_token
        // in AppPrefs.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2"));
        start();

        assertEquals("token-2", AppPrefs.getString("push_token", null));
    }

    @Test
    public void keyRotation301UsesTheOldKeyAndKeepsItWhenTheNewOneCannotBeRead() throws Exception {
        CipherUtils.key = "old-key";

        // The new key is sent encrypted with the key the app already holds, and the service must
        // decrypt it with CipherUtils.key.
        push("action=301", "secure_key=" + CipherUtils.encrypt("new-key", "old-key"),
                "current_time=20250101120000", "inapp_valid_date=20300102030405");
        assertEquals("new-key", CipherUtils.key);
        assertEquals("20300102030405", AppConfig.inAppValidDate);

        // A secure_key that cannot be decrypted leaves the key as it was, yet the in-app date of
        // the same message still applies.
        push("action=301", "secure_key=not-a-cipher", "current_time=20250101120000", "inapp_valid_date=20310101000000");
        assertEquals("new-key", CipherUtils.key);
        assertEquals("20310101000000", AppConfig.inAppValidDate);
    }

    @Test
    public void serverData111KeepsABlankValidDateClearsABlankSubscriptionAndTakesTheClockOffset() {
        AppConfig.inAppValidDate = "20300102030405";
        AppConfig.subValidDate = "20300102030405";
        AppConfig.timeGap = false;
        // Server time is one hour ahead of the device clock in UTC, so serverTimeOffset should
        // come out near 3,600,000 ms. The 2,000 ms delta covers the time between formatting and
        // handling.
        SimpleDateFormat utc = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));

        // inapp_valid_date is a single space and sub_valid_date is empty. The first keeps the
        // stored date, and the second clears the subscription to null.
        push("action=111", "current_time=" + utc.format(new Date(System.currentTimeMillis() + 3_600_000)),
                "inapp_valid_date= ", "sub_valid_date=", "time_gap=true");

        assertEquals("20300102030405", AppConfig.inAppValidDate);
        assertNull(AppConfig.subValidDate);
        assertTrue(AppConfig.timeGap);
        assertEquals(3_600_000, AppConfig.serverTimeOffset, 2_000);
    }

    @Test
    public void message401ShowsItsNotificationAndAcknowledgesOnlyForASavedEmail() throws Exception {
        // gcm.n.e=1 marks the message as carrying a notification, with its title and body in
        // gcm.n.title and gcm.n.body. With no saved email, nothing is acknowledged.
        push("action=401", "gcm.n.e=1", "gcm.n.title=News", "gcm.n.body=Fresh tables");
        assertEquals("News", shown().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Fresh tables", shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(server.acks().isEmpty());

        loggedIn("ann@example.com", "Ann");
        push("action=401", "gcm.n.e=1", "gcm.n.title=Hi", "gcm.n.body=There");
        assertEquals(1, server.acks().size());
        assertTrue(server.acks().get(0).startsWith("ann@example.com 401 "));

        push("action=401"); // no notification payload: nothing more is shown, and it is acknowledged
        assertEquals("There", shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2, server.acks().size());
    }
}
