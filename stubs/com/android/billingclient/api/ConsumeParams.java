// Stand-in for Play Billing's ConsumeParams.
package com.android.billingclient.api;

public final class ConsumeParams {
    /** The purchase token. */
    public String a;

    public ConsumeParams(int unused) {
    }
}
