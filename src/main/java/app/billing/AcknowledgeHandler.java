/*
 * Runs purchase acknowledgement requests on the thread of the looper given at construction. Each
 * message's obj must be a String purchase token, which is stored in AcknowledgePurchaseParams and
 * passed to the fragment's billing client together with a TablePresenter built around this
 * handler.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.billingclient.api.AcknowledgePurchaseParams;

import presenter.TablePresenter;

public final class AcknowledgeHandler extends Handler {
    public final PurchaseFragment fragment;
    public final TablePresenter acknowledgeListener;

    public AcknowledgeHandler(PurchaseFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
        this.acknowledgeListener = new TablePresenter(this);
    }

    @Override
    public final void handleMessage(Message msg) {
        // A null token, a non-String obj (ClassCastException) or a failure in the billing client
        // call is caught and only printed, so that message is dropped with no retry.
        try {
            String token = (String)msg.obj;
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams acknowledgeParams = new AcknowledgePurchaseParams(0);
            acknowledgeParams.a = token;
            this.fragment.billingClient.a(acknowledgeParams, this.acknowledgeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
