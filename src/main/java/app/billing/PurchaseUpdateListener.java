/*
 * Reacts to purchase updates from the billing library. On response code 0 it uploads each matching
 * purchase through PurchaseFragment.uploadPurchase. On code 1 it shows the payment layout again
 * with a canceled message. On any other code it writes the code and a text for it into the
 * sub-header and shows the payment layout again. Each step runs inside try/catch, so a failure is
 * printed and the update is dropped.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.galnerex.belsator.predictor2.R;
import com.galnerex.casino.android.BaseApplication;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final PurchaseFragment fragment;

    public PurchaseUpdateListener(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(BillingResult result, List purchases) {
        int responseCode;
        try {
            // A failure reading the code from result, such as a null result, ends the callback
            // before any view is touched.
            responseCode = result.a;
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        try {
            // Code 0 with a null list does not return here; it falls through to the text mapping
            // below and shows "(0) Success" in the header.
            if (responseCode == 0 && purchases != null) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    // Only purchases whose a() value contains GPA are uploaded, and only while the
                    // fragment's purchaseMode is 1, which the plan selection clicks set; the rest
                    // are skipped without any message.
                    if (!purchase.a().contains("GPA") || this.fragment.purchaseMode != 1) {
                        continue;
                    }
                    // The second-to-last argument is always the first entry of b(), and an empty
                    // b() list throws and is caught below; the last argument is the response code,
                    // which is 0 on this path.
                    PurchaseFragment.uploadPurchase(this.fragment, purchase.a(), purchase.c(), purchase.c.optLong("purchaseTime"),
                            purchase.d(), (String) purchase.b().get(0), result.a);
                }
                return;
            }
            if (responseCode == 1) {
                // setVisibility(0) is View.VISIBLE, so the payment layout shows again for another
                // try.
                this.fragment.binding.layoutSubPayment.setVisibility(0);
                this.fragment.showMessage(BaseApplication.instance.getString(R.string.billing_canceled));
                return;
            }
            String str;
            if (responseCode == 3) {
                str = "Billing API version is not supported for the type requested";
            } else if (responseCode == 5) {
                str = "Invalid arguments provided to the API.";
            } else if (responseCode == 6) {
                str = "Fatal error during the API action.";
            } else if (responseCode == -2) {
                str = "Requested feature is not supported by Play Store on the current device.";
            } else if (responseCode == 7) {
                str = "Failure to purchase since item is already owned.";
            } else if (responseCode == 8) {
                str = "Failure to consume since item is not owned.";
            } else if (responseCode == 4) {
                str = "Invalid arguments provided to the API.";
            } else if (responseCode == 0) {
                str = "Success";
            } else if (responseCode == -1) {
                str = "Play Store service is not connected now - potentially transient state.";
            } else if (responseCode == -3) {
                str = "The request has reached the maximum timeout before Google Play responds.";
            } else if (responseCode == 2) {
                str = "Network connection is down.";
            } else if (responseCode == 1) {
                str = "User pressed back or canceled a dialog.";
            } else {
                // A code not listed leaves str null, which StringBuilder appends as the text null,
                // so a code of 12 would show "(12) null".
                str = null;
            }

            // Example: code 2 puts "(2) Network connection is down." into txtSubHeader.
            StringBuilder sb = new StringBuilder();
            sb.append('(');
            sb.append(responseCode);
            sb.append(')');
            sb.append(' ');
            sb.append(str);
            this.fragment.binding.txtSubHeader.setText((CharSequence)sb.toString());
            this.fragment.binding.layoutSubPayment.setVisibility(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
