// Stand-in for Play Billing's AcknowledgePurchaseParams.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    /** The purchase token. */
    public String a;

    public AcknowledgePurchaseParams(int unused) {
    }
}
