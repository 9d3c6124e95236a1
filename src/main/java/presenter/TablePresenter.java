/*
 * A billing acknowledge listener that stores the object it was built with and does nothing when
 * the acknowledge finishes, whatever the result.
 */
package presenter;

/** Hands list and result events back to the screen that made it. */
public final class TablePresenter implements com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    /**
     * Typed as Object, so any code that reads it back must cast it to the screen's type.
     */
    public final Object fragment;

    public TablePresenter(Object fragment) {
        this.fragment = fragment;
    }

    /** The purchase screen's acknowledge has ended; the server already holds the purchase. */
    @Override
    public void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult result) {
    }
}
