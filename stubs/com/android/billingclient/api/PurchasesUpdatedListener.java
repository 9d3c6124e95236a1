// Stand-in for Play Billing's PurchasesUpdatedListener (onPurchasesUpdated as a).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void a(BillingResult result, List purchases);
}
