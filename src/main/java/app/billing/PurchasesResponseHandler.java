/*
 * Checks the purchases returned by a purchases query and uploads, through
 * PurchaseFragment.uploadPurchase, those that match. Only a non-empty list with code 0 is looked
 * at, and purchases whose a() lacks GPA are skipped. Unacknowledged trials count only within a day
 * of purchase. Other purchases are uploaded only when their first b() entry contains day and c()
 * is 1. An error anywhere is printed and ends the whole loop.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PurchasesResponseHandler implements PurchasesResponseListener {
    public final PurchaseFragment fragment;

    public PurchasesResponseHandler(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    public final void a(BillingResult result, List purhcases) {
        try {
            if (purhcases == null || purhcases.size() == 0 || result.a != 0) {
                return;
            }
            Iterator purchaseIterator = purhcases.iterator();
            while (purchaseIterator.hasNext()) {
                Purchase next = (Purchase) purchaseIterator.next();
                JSONObject json = next.c;
                if (!next.a().contains("GPA")) {
                    continue;
                }
                // The first b() entry is read as a String; an empty list throws here and, being
                // caught below, stops the remaining purchases too.
                boolean isTrial = ((String) next.b().get(0)).contains("trial");
                // an unacknowledged trial is only uploaded within a day of its purchase
                if (isTrial && !json.optBoolean("acknowledged", true)) {
                    long purchaseTime = json.optLong("purchaseTime");
                    // 86400000 ms is 24 × 60 × 60 × 1000, one day: a trial bought 25 hours ago is
                    // skipped, one bought 2 hours ago is uploaded.
                    if (System.currentTimeMillis() - purchaseTime < 86400000L) {
                        PurchaseFragment.uploadPurchase(this.fragment, next.a(), next.c(), json.optLong("purchaseTime"), next.d(),
                                (String) next.b().get(0), result.a);
                    }
                    continue;
                }
                // An acknowledged trial also reaches this check, and one like one.trial is not
                // uploaded because that string has no day in it.
                if (((String) next.b().get(0)).contains("day") && next.c() == 1) {
                    PurchaseFragment.uploadPurchase(this.fragment, next.a(), next.c(), json.optLong("purchaseTime"), next.d(),
                            (String) next.b().get(0), result.a);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
