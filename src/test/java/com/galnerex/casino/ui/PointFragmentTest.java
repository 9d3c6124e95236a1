/*
 * Robolectric tests of the points screen against the test server: the referral list and total,
 * adding and removing a referrer behind a confirmation dialog, spending points, and the cases
 * where nothing is listed. openPoints opens the screen from the drawer and settles.
 * pointsOfBobWithTwoReferred logs Bob in and adds two members whose referrer is Bob before opening
 * it. confirm presses OK on the latest dialog, settles, and reads the alert that follows through
 * LoginFragmentTest.message.
 */
package com.galnerex.casino.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import app.casino.ServiceHolder;

import com.galnerex.belsator.predictor2.AppTestCase;
import com.galnerex.belsator.predictor2.Launcher;
import com.galnerex.belsator.predictor2.MainActivity;
import com.galnerex.belsator.predictor2.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PointFragmentTest extends AppTestCase {
    static PointFragment openPoints(MainActivity activity) {
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_point, 0);
        Launcher.settle();
        return (PointFragment) LoginFragmentTest.screen(activity);
    }

    static String total(PointFragment points) {
        return points.binding.totalPointText.getText().toString();
    }

    static String rowText(PointFragment points, int position, int id) {
        // getChildAt counts the rows the RecyclerView has laid out, so positions match list
        // positions only while every row is on screen, as with these short lists.
        return ((TextView) points.binding.pointList.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Answers the open confirmation with OK and lets the reply arrive; returns the message shown then. */
    static String confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        return LoginFragmentTest.message();
    }

    static PointFragment pointsOfBobWithTwoReferred() throws Exception {
        loggedIn("bob@example.com", "Bob");
        member("amy@example.com", "bob@example.com");
        member("cid@example.com", "bob@example.com");
        return openPoints(start());
    }

    @Test
    public void theListAndTotalComeFromTheServer() throws Exception {
        PointFragment points = pointsOfBobWithTwoReferred();
        // The total is printed as a double, so 2 shows as 2.0, and the empty view is hidden while
        // rows exist.
        assertEquals("2.0", total(points));
        assertEquals(View.GONE, points.binding.emptyView.getVisibility());
        assertEquals(2, points.binding.pointList.getChildCount());
        assertEquals("amy", rowText(points, 0, R.id.textViewRowNickname));
        assertEquals("cid", rowText(points, 1, R.id.textViewRowNickname));
        assertEquals("1.0", rowText(points, 1, R.id.textViewRowPoint));
        assertEquals("2.0", rowText(points, 1, R.id.textViewOeHint));

        points.onStop(); // back from the background, as the host stops and starts the screen
        points.onStart();
        Launcher.settle();
        // After a stop and start, the list still has one item decoration, so starting again must
        // not add another.
        assertEquals(1, points.binding.pointList.getItemDecorationCount());

        // Feeds a reply straight to the listener: totalPointValue 5 shows as 5.0, and the single
        // row becomes the first row.
        points.responseListener.onResponse(new JSONObject("{\"resultCode\":1,\"totalPointValue\":5,\"list\":[{\"depthNickname\":\"eve\"}]}"));
        assertEquals("5.0", total(points)); // a reply without a referrer field
        assertEquals("eve", rowText(points, 0, R.id.textViewRowNickname));
    }

    @Test
    public void aReferrerIsAddedThenRemovedAfterConfirming() throws Exception {
        loggedIn("bob@example.com", "Bob");
        member("dan@example.com", null);
        MainActivity activity = start();
        PointFragment points = openPoints(activity);
        points.binding.referrerInput.setText("nobody@example.com");
        points.binding.referrerButton.performClick();
        // An unknown referrer gets the server's message after OK, and the input stays editable.
        assertEquals("The referrer is not a member.", confirm());
        assertTrue(points.binding.referrerInput.isEnabled());

        points.binding.referrerInput.setText("dan@example.com");
        points.binding.referrerButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling leaves pendingMessage null.
        Launcher.settle();
        assertNull(points.pendingMessage);
        points.binding.referrerButton.performClick();
        confirm();
        // After OK, pendingMessage holds the referrer's email, the input is locked and the button
        // turns into the remove action. A second confirmation sets all three back.
        assertEquals("dan@example.com", points.pendingMessage);
        assertFalse(points.binding.referrerInput.isEnabled());
        assertEquals(activity.getString(R.string.referrer_remove), points.binding.referrerButton.getText().toString());

        points.binding.referrerButton.performClick();
        assertEquals(activity.getString(R.string.referrer_removed), confirm());
        assertNull(points.pendingMessage);
        assertEquals("", points.binding.referrerInput.getText().toString());
        assertTrue(points.binding.referrerInput.isEnabled());
        assertEquals(activity.getString(R.string.referrer_add), points.binding.referrerButton.getText().toString());
    }

    @Test
    public void usingPointsLowersTheTotal() throws Exception {
        PointFragment points = pointsOfBobWithTwoReferred();
        // Spinner position 1 spends 2 points, as the reply says. The total drops from 2.0 to 0.0,
        // and a third row of -2.0 is appended.
        points.binding.resultSpinner.setSelection(1);
        points.binding.usePointButton.performClick();
        assertEquals("2 points used.", confirm());
        assertEquals("0.0", total(points));
        assertEquals(3, points.binding.pointList.getChildCount());
        assertEquals("-2.0", rowText(points, 2, R.id.textViewRowPoint));
    }

    @Test
    public void moreThanTheTotalIsRefused() throws Exception {
        PointFragment points = pointsOfBobWithTwoReferred();
        points.binding.resultSpinner.setSelection(2);
        points.binding.usePointButton.performClick();
        // The message is read before settling: the refusal for asking more than the total is shown
        // at once, and the total stays 2.0.
        assertEquals(points.getString(R.string.point_not_enough), LoginFragmentTest.message());
        Launcher.settle();
        assertEquals("2.0", total(points));
    }

    @Test
    public void offlineWithoutEmailOrForMemberTypesBFJNothingIsListed() throws Exception {
        MainActivity activity = start();
        PointFragment points = openPoints(activity);
        // Without a saved email, the screen opens with table_no_email, and adding a referrer gives
        // the same message.
        assertEquals(activity.getString(R.string.table_no_email), LoginFragmentTest.message());
        points.binding.referrerInput.setText("dan@example.com");
        points.binding.referrerButton.performClick();
        assertEquals(activity.getString(R.string.table_no_email), confirm());

        loggedIn("bob@example.com", "Bob");
        member("amy@example.com", "bob@example.com");
        for (String type : new String[] {"B", "F", "J"}) {
            // Member types B, F and J open the screen with no alert and an empty list.
            ServiceHolder.saveSetting("member_type", type);
            points = openPoints(activity);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, points.binding.pointList.getChildCount());
        }

        ServiceHolder.saveSetting("member_type", "A");
        // With no active network, the screen reports check_login_network and lists nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        points = openPoints(activity);
        assertEquals(activity.getString(R.string.check_login_network), LoginFragmentTest.message());
        assertEquals(0, points.binding.pointList.getChildCount());
    }
}
