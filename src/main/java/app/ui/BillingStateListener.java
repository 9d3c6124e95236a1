/*
 * Runs the purchase screen's selection refresh only once the billing connection reports a equal to
 * 0. Any other setup result leaves the screen without product details, and nothing here retries.
 */
package app.ui;

import app.billing.PurchaseFragment;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/** Hears that the billing connection is up, then asks for the selected product's details. */
public final class BillingStateListener implements BillingClientStateListener {
    public final PurchaseFragment fragment;

    /** kind 9 is the purchase screen's connection; it is the only kind. */
    public BillingStateListener(int kind, PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.a == 0) {
            PurchaseFragment.refreshSelection(fragment);
        }
    }
}
