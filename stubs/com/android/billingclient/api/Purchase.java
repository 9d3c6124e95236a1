// Stand-in for Play Billing's Purchase.
package com.android.billingclient.api;

import java.util.ArrayList;

import org.json.JSONObject;

public final class Purchase {
    /** The purchase as the store reports it. */
    public final JSONObject c;
    final String type;

    Purchase(JSONObject json, String type) {
        this.c = json;
        this.type = type;
    }

    /** getOrderId. */
    public String a() {
        return c.optString("orderId");
    }

    /** getProducts. */
    public ArrayList<String> b() {
        ArrayList<String> products = new ArrayList<>();
        products.add(c.optString("productId"));
        return products;
    }

    /** getPurchaseState: 1 purchased. */
    public int c() {
        // Always 1; the library reads the state and can report 2 for a pending purchase.
        return 1;
    }

    /** getPurchaseToken. */
    public String d() {
        return c.optString("purchaseToken");
    }
}
