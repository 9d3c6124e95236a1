/*
 * Receives a failed request's exception through i and only prints its stack trace, so the failure
 * never interrupts the app.
 */
package handlers;

import com.galnerex.belsator.predictor2.MainActivity;

/** Failure of the app-update info request: the app goes on without the update check. */
public final class BillingResponseHandler implements t2.d_2 {
    public BillingResponseHandler(int kind, MainActivity activity) {
    }

    @Override
    public void i(Exception exception) {
        exception.printStackTrace();
    }
}
