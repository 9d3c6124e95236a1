// Stand-in for Play Billing's PurchasesResponseListener (onQueryPurchasesResponse as a).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void a(BillingResult result, List purchases);
}
