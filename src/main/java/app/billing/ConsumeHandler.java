/*
 * Runs consume requests on the thread of the given looper: each message's obj must be a String
 * purchase token, which is put into ConsumeParams and passed to the fragment's billing client with
 * a ConsumeListener built around this handler.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.billingclient.api.ConsumeParams;

import presenter.ConsumeListener;

public final class ConsumeHandler extends Handler {
    public final PurchaseFragment fragment;
    public final ConsumeListener consumeListener;

    public ConsumeHandler(PurchaseFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
        this.consumeListener = new ConsumeListener(this);
    }

    @Override
    public final void handleMessage(Message msg) {
        // A null or non-String obj and any billing client failure are caught and only printed, so
        // that message is dropped.
        try {
            String token = (String)msg.obj;
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            ConsumeParams consumeParams = new ConsumeParams(0);
            consumeParams.a = token;
            this.fragment.billingClient.b(consumeParams, this.consumeListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
