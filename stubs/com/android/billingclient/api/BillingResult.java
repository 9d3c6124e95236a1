// Stand-in for Play Billing's BillingResult.
package com.android.billingclient.api;

public final class BillingResult {
    /** The response code: 0 OK, 1 user canceled, -1 service disconnected, 8 item not owned. */
    public final int a;

    public BillingResult(int responseCode) {
        this.a = responseCode;
    }
}
