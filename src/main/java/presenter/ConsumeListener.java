/*
 * A billing consume listener that takes no action on the result or the purchase token, whatever
 * the response code.
 */
package presenter;

import app.billing.ConsumeHandler;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/** Hears the end of a consume; the server already holds the purchase, so nothing is left to do. */
public final class ConsumeListener implements ConsumeResponseListener {
    public ConsumeListener(ConsumeHandler handler) {
    }

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
    }
}
