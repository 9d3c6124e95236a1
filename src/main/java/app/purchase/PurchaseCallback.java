/*
 * Handles the server's reply to a purchase upload. It always shows the server's message first. On
 * a positive result code it passes the returned purchase token to one of the screen's two
 * handlers, updates the stored valid dates and broadcasts sub_valid_date so listeners can refresh.
 */
package app.purchase;

import android.content.Intent;

import app.billing.PurchaseFragment;
import app.compat.JsonCallback;
import app.main.AppConfig;

import com.galnerex.casino.android.BaseApplication;

import org.json.JSONObject;

/**
 * The server's answer to an uploaded purchase. Once the server holds it (code 1 recorded, 2 already
 * recorded), the trial is acknowledged and a day pass consumed, and the new valid dates reach the
 * drawer header.
 */
public final class PurchaseCallback implements JsonCallback {
    public final PurchaseFragment fragment;
    public final String sku;

    /** kind 28 is the purchase upload; it is the only kind. */
    public PurchaseCallback(PurchaseFragment fragment, int kind, String sku) {
        this.fragment = fragment;
        this.sku = sku;
    }

    @Override
    public void onResponse(JSONObject response) {
        int resultCode = response.optInt("resultCode");
        fragment.showMessage(response.optString("resultMessage"));
        // A zero, negative or missing resultCode stops here (optInt gives 0 when the key is
        // missing), after the message has been shown.
        if (resultCode < 1) {
            return;
        }
        String token = response.optString("purchaseToken");
        (sku.contains("trial") ? fragment.purchaseHandler : fragment.billingHandler).obtainMessage(0, token).sendToTarget();
        String validDate = response.optString("inapp_valid_date");
        // A blank in-app date keeps the previous one, while a blank subscription date below clears
        // it to null.
        if (validDate.trim().length() > 0) {
            AppConfig.inAppValidDate = validDate;
        }
        String subValidDate = response.optString("sub_valid_date");
        AppConfig.subValidDate = subValidDate.trim().length() > 0 ? subValidDate : null;
        broadcast.LocalBroadcaster.getInstance(BaseApplication.instance).sendBroadcast(new Intent("sub_valid_date"));
    }

    /** The purchase stays unacknowledged; the screen uploads it again when it next opens. */
    @Override
    public void onFinish() {
    }
}
