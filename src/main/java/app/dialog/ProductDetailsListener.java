/*
 * A billing reply hook that stores the first returned product's details on the purchase screen, or
 * null, so the screen always holds the latest query's answer.
 */
package app.dialog;

import app.billing.PurchaseFragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/** Keeps the details of the queried product; none when the query failed or found nothing. */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final PurchaseFragment fragment;

    public ProductDetailsListener(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        // Only when a is 0 and the list is non-empty is the first entry kept, and any later
        // entries are dropped.
        fragment.productDetails = result.a == 0 && details != null && !details.isEmpty() ? details.get(0) : null;
    }
}
