// Stand-in for Play Billing's BillingClient: connects at once and answers as the store does for an unpaid user.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClient {
    /** The account's owned purchases, kept across clients like the store's, per run of the app. */
    static final Map<Context, List<Purchase>> OWNED = new WeakHashMap<>();
    /** Set only by a test's own call: the next purchase flow is paid. */
    static boolean payNext;

    final Context context;
    final PurchasesUpdatedListener listener;
    boolean ready;

    final List<Purchase> owned;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
        owned = OWNED.computeIfAbsent(context.getApplicationContext(), app -> new ArrayList<>());
    }

    /** For tests only: the next launched purchase flow ends paid instead of canceled. */
    public static void queuePaidPurchase() {
        payNext = true;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        // Calls back at once, inside this call; the library binds to the store's service and
        // reports setup later.
        stateListener.onBillingSetupFinished(new BillingResult(0));
    }

    public void endConnection() {
        // The client can connect again after this; the library's client cannot be reused once its
        // connection has ended.
        ready = false;
    }

    /** Details for each queried product; one-time products carry a purchase offer. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            // Makes details for every queried id, whether or not such a product exists; the store
            // leaves unknown products out of the list.
            details.add(new ProductDetails(product.id, product.type, context.getPackageName()));
        }
        detailsListener.onProductDetailsResponse(new BillingResult(ready ? 0 : -1), ready ? details : new ArrayList<>());
    }

    /** The owned purchases of the asked type. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.type.equals(params.type)) list.add(purchase);
        }
        purchasesListener.a(new BillingResult(ready ? 0 : -1), list);
    }

    /** launchBillingFlow: the buyer leaves the store's dialog without paying, unless a test queued a paid purchase. */
    public BillingResult e(Activity activity, BillingFlowParams params) {
        if (!ready) return new BillingResult(-1);
        ProductDetails details = ((BillingFlowParams.ProductDetailsParams) params.d.get(0)).a;
        if (!payNext) {
            // The listener runs before this call returns; the library reports the outcome later,
            // once the buyer leaves the store's dialog.
            listener.a(new BillingResult(1), null);
            return new BillingResult(0);
        }
        payNext = false;
        JSONObject json = new JSONObject();
        try {
            json.put("orderId", "GPA." + UUID.randomUUID().toString().substring(0, 18));
            json.put("packageName", context.getPackageName());
            json.put("productId", details.productId);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("obfuscatedAccountId", params.b);
            json.put("acknowledged", false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Purchase purchase = new Purchase(json, details.type);
        owned.add(purchase);
        List<Purchase> bought = new ArrayList<>();
        bought.add(purchase);
        listener.a(new BillingResult(0), bought);
        return new BillingResult(0);
    }

    /** acknowledgePurchase. */
    public void a(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        Purchase purchase = find(params.a);
        if (purchase != null) {
            try {
                // Changes the owned purchase in place, so Purchase objects handed out earlier read
                // acknowledged as true; the library's Purchase objects keep the data they were
                // given.
                purchase.c.put("acknowledged", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        ackListener.onAcknowledgePurchaseResponse(new BillingResult(purchase == null ? 8 : 0));
    }

    /** consumeAsync: the product can be bought again. */
    public void b(ConsumeParams params, ConsumeResponseListener consumeListener) {
        Purchase purchase = find(params.a);
        owned.remove(purchase);
        consumeListener.onConsumeResponse(new BillingResult(purchase == null ? 8 : 0), params.a);
    }

    Purchase find(String token) {
        for (Purchase purchase : owned) {
            if (purchase.d().equals(token)) return purchase;
        }
        return null;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {
        final Context context;
        PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(context, listener);
        }
    }
}
