/*
 * Tests the billing screen opened from the navigation drawer: its layout, the in-app purchase flow
 * and the web payment link. Each test logs in, or only stores an email, starts MainActivity, opens
 * the screen with open() and taps views by id. message() reads the alert that results and
 * dismisses it, so a later read sees only a dialog shown after that point. The outcome of a
 * purchase is checked through AppConfig.subValidDate and the color of the date in the drawer
 * header. Tests that call BillingClient.queuePaidPurchase() before tapping buy get a recorded
 * purchase; the one that does not gets the cancel message.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.casino.ServiceHolder;
import app.main.AppConfig;

import com.android.billingclient.api.BillingClient;
import com.galnerex.belsator.predictor2.AppTestCase;
import com.galnerex.belsator.predictor2.Launcher;
import com.galnerex.belsator.predictor2.MainActivity;
import com.galnerex.belsator.predictor2.R;
import com.galnerex.casino.CasinoFirebaseMessagingService;
import com.google.android.gms.internal.measurement.g2_2;

import crypto.CipherUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class PurchaseFragmentTest extends AppTestCase {
    /**
     * Taps the drawer's billing item, settles, and casts the host fragment. The cast throws if
     * navigation landed on another screen.
     */
    static PurchaseFragment open(MainActivity activity) {
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_billing, 0);
        Launcher.settle();
        return (PurchaseFragment) activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
    }

    static void tap(PurchaseFragment screen, int id) {
        // Looks the id up inside the fragment's own view, so an id outside it gives null and the
        // click throws.
        screen.getView().findViewById(id).performClick();
    }

    /** The message of the dialog now showing, which is then closed; null if none shows. */
    static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the latest alert counts. If it is missing or already closed, the method returns
        // null, which is how a test asserts that nothing was shown.
        if (dialog == null || !dialog.isShowing()) return null;
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }

    static TextView validDate(MainActivity activity) {
        // The validity date label in the drawer header; its text and color follow the stored
        // subscription.
        return activity.navigationView.w.p.getChildAt(0).findViewById(R.id.validDate);
    }

    @Test
    public void layoutFollowsTimeGap() throws Exception {
        loggedIn("ann@example.com", "Ann");
        MainActivity activity = start(); // no pass yet: the server's time_gap is true

        PurchaseFragment screen = open(activity);
        assertEquals(View.VISIBLE, screen.binding.layoutPayment.getVisibility());
        assertEquals("1 day: US$ 0.99", screen.binding.oneDayCheckBox.getText().toString());
        assertEquals("7 days: US$ 3.99", screen.binding.sevenDaysCheckBox.getText().toString());

        // A messaging push with action "111" and time_gap "false". Running the service through
        // create, startCommand and destroy handles it before the screen is opened again.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("action", "111").putExtra("current_time", "20250101120000").putExtra("time_gap", "false");
        Robolectric.buildService(CasinoFirebaseMessagingService.class, push).create().startCommand(0, 1).destroy();
        activity.onBackPressed();
        // Reopening rebuilds the layout: the one-off payment section is now hidden and the
        // subscription section shows.
        screen = open(activity);
        assertEquals(View.GONE, screen.binding.layoutPayment.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.layoutSubPayment.getVisibility());
    }

    @Test
    public void playPurchaseIsAnsweredUnpaid() throws Exception {
        loggedIn("ann@example.com", "Ann");
        MainActivity activity = start();
        PurchaseFragment screen = open(activity);

        // The checkbox must be ticked first, or the buy tap only warns about the terms (see
        // checksShowTheirMessages). btnCancel is the button that starts the in-app purchase.
        tap(screen, R.id.checkBox1);
        tap(screen, R.id.btnCancel);

        assertEquals(activity.getString(R.string.billing_canceled), message());
        // No paid purchase was queued, so no validity date is stored and the header shows the
        // expired color.
        assertNull(AppConfig.subValidDate);
        assertEquals(activity.getColor(R.color.date_expired), validDate(activity).getCurrentTextColor());
    }

    @Test
    public void paidPurchaseIsRecordedAndShownInHeader() throws Exception {
        loggedIn("ann@example.com", "Ann");
        MainActivity activity = start();
        PurchaseFragment screen = open(activity);
        tap(screen, R.id.radioBtnOneMonth); // one.day
        tap(screen, R.id.checkBox1);

        // The header text is saved before buying so the change can be detected afterwards.
        String before = validDate(activity).getText().toString();
        BillingClient.queuePaidPurchase();
        tap(screen, R.id.btnCancel);
        Launcher.settle();

        // The message has the form "<product id> recorded: valid until ...".
        assertTrue(message().startsWith("one.day recorded: valid until "));
        assertNotNull(AppConfig.subValidDate);
        assertNotEquals(before, validDate(activity).getText().toString());
        assertEquals(activity.getColor(R.color.date_valid), validDate(activity).getCurrentTextColor());
        // consumed after the server's reply, so opening again uploads nothing
        activity.onBackPressed();
        open(activity);
        // null here means no dialog appeared, so no upload was reported.
        assertNull(message());
    }

    @Test
    public void ownedPurchaseIsUploadedAgainOnOpening() throws Exception {
        // Only the local setting is written; there is no loggedIn call, so the server knows no
        // member with this email.
        ServiceHolder.saveSetting("email", "bob@example.com"); // kept on the device, not yet known to the server
        MainActivity activity = start();
        PurchaseFragment screen = open(activity);
        tap(screen, R.id.checkBox1);
        BillingClient.queuePaidPurchase();
        tap(screen, R.id.btnCancel); // the trial, refused by the server: stays unacknowledged
        Launcher.settle();
        assertEquals("No member with this email.", message());

        // After the member exists, opening the screen again finds the purchase that was never
        // acknowledged and sends it again, and this time it is recorded.
        loggedIn("bob@example.com", "Bob");
        activity.onBackPressed();
        open(activity);
        assertTrue(message().startsWith("one.trial recorded"));
        assertNotNull(AppConfig.subValidDate);
        // acknowledged now, so a further opening uploads nothing
        activity.onBackPressed();
        open(activity);
        assertNull(message());
    }

    @Test
    public void webButtonOpensPaymentPageForTheChosenPlan() throws Exception {
        loggedIn("ann@example.com", "Ann");
        MainActivity activity = start();
        PurchaseFragment screen = open(activity);
        tap(screen, R.id.radioBtnOneWeek); // one.trial
        tap(screen, R.id.radioBtnOneDay);  // seven.days: the trial is unchecked

        tap(screen, R.id.btnContinue);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        Uri page = intent.getData();
        // Only scheme, host and path are compared here. The query parameters are checked one by
        // one below.
        assertEquals(AppConfig.serverUrl + "/paypal/page", page.getScheme() + "://" + page.getHost() + page.getPath());
        assertEquals("ann@example.com", page.getQueryParameter("email"));
        // The "message" parameter carries the order encrypted with CipherUtils.secretKey. It is
        // decrypted here so the chosen plan can be found in its subState element.
        String order = CipherUtils.decrypt(page.getQueryParameter("message"), CipherUtils.secretKey);
        assertTrue(order.contains("<subState>seven.days</subState>"));
    }

    @Test
    public void checksShowTheirMessages() throws Exception {
        MainActivity activity = start();
        g2_2.d(activity).navigate(R.id.nav_billing, null, null); // as the table screen does
        Launcher.settle();
        PurchaseFragment screen = (PurchaseFragment) activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        // The checks run in order. Without a logged-in member, buying first warns about login or
        // network.
        tap(screen, R.id.btnCancel);
        assertEquals(activity.getString(R.string.check_login_network), message());

        loggedIn("ann@example.com", "Ann");
        // Once logged in, the next check is the unticked terms box. Continue with no plan chosen
        // gives the no-product message.
        tap(screen, R.id.btnCancel);
        assertEquals(activity.getString(R.string.billing_terms_required), message());
        tap(screen, R.id.btnContinue);
        assertEquals(activity.getString(R.string.billing_no_product), message());
    }
}
