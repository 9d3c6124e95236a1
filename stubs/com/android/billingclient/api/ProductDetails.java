// Stand-in for Play Billing's ProductDetails.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    /** The details as the store sends them. */
    public final JSONObject b;
    final String productId;
    final String type;

    ProductDetails(String productId, String type, String packageName) {
        this.productId = productId;
        this.type = type;
        b = new JSONObject();
        try {
            b.put("productId", productId);
            b.put("type", type);
            b.put("packageName", packageName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** getOneTimePurchaseOfferDetails: present for one-time products only. */
    public OneTimePurchaseOfferDetails a() {
        // The offer token is made from the product id here; the store's tokens are strings it
        // issues.
        return BillingClient.ProductType.INAPP.equals(type) ? new OneTimePurchaseOfferDetails(productId + ".offer") : null;
    }

    public static final class OneTimePurchaseOfferDetails {
        /** The offer token. */
        public final String a;

        OneTimePurchaseOfferDetails(String offerToken) {
            this.a = offerToken;
        }
    }
}
