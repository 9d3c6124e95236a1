/*
 * Handles the clicks on the purchase screen, and the action code given at construction picks the
 * path. Action 0 checks the login, the product details and the terms, then builds
 * BillingFlowParams by hand and passes them with the activity to the fragment's billing client.
 * Action 1 builds an encrypted member message for the chosen plan and opens a server PayPal page.
 * Actions 2, 3, 4 and any other value select one plan, set purchaseMode to 1 and uncheck the other
 * plan boxes. Every path reads or changes the shared PurchaseFragment state and its binding views.
 */
package app.billing;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import app.casino.ServiceHolder;
import app.main.AppConfig;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.galnerex.belsator.predictor2.R;
import com.galnerex.casino.android.BaseApplication;
import com.google.android.gms.internal.play_billing.E_2;
import com.google.android.gms.internal.play_billing.G_2;
import com.google.android.gms.internal.play_billing.K_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import crypto.CipherUtils;

import app.text.StringUtils;

public final class SubscriptionClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance: 0 and 1 start a payment, 2 to 4 pick one.day, three.days and
     * seven.days, and every other value picks one.trial.
     */
    public final int action;
    public final PurchaseFragment fragment;

    public SubscriptionClickListener(PurchaseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The plan used by action 1 when the trial box is unchecked and the one-day box is
        // checked.
        String productId = "one.day";
        PurchaseFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                {
                    // An empty stored email blocks the Play purchase with the login/network
                    // message before the product details are even checked.
                    String memberEmail = ServiceHolder.getSettingOrDefault("email", "");
                    if (StringUtils.isEmpty(memberEmail)) {
                        fragment.showMessage(BaseApplication.instance.getString(R.string.check_login_network));
                    } else if (fragment.productDetails == null) {
                        fragment.showMessage(BaseApplication.instance.getString(R.string.billing_no_product));
                    } else {
                        String subValidDate = AppConfig.subValidDate;
                        // && binds tighter than ||, so the purchase goes ahead when subValidDate
                        // holds non-blank text, or else when the terms box is checked; a null or
                        // blank subValidDate with the box unchecked shows the terms message
                        // instead.
                        if (subValidDate != null && subValidDate.trim().length() != 0 || fragment.binding.termsCheckBox.isChecked()) {
                            // builds the billing flow parameters and starts the Play purchase
                            BillingFlowParams.ProductDetailsParams.Builder detailsBuilder = new BillingFlowParams.ProductDetailsParams.Builder(0);
                            ProductDetails detail = fragment.productDetails;
                            detailsBuilder.a = detail;
                            // The offer token is optional: when detail.a() or its token is null,
                            // detailsBuilder.b stays unset.
                            if (detail.a() != null) {
                                String offerToken = detail.a().a;
                                if (offerToken != null) {
                                    detailsBuilder.b = offerToken;
                                }
                            }
                            // detailsBuilder.a was just set from fragment.productDetails, which
                            // was checked for null earlier in this same call.
                            if (detailsBuilder.a == null) {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                            List productDetailsList = Arrays.asList(new BillingFlowParams.ProductDetailsParams[]{new BillingFlowParams.ProductDetailsParams(detailsBuilder)});
                            // Devices below API 26 lack java.util.Base64, so android.util.Base64
                            // is used there; with flag 0 (DEFAULT) its output ends with a newline,
                            // which the java.util encoder does not add.
                            String encodedEmail = Build.VERSION.SDK_INT < 26 ? Base64.encodeToString(memberEmail.getBytes(), 0)
                                    : java.util.Base64.getEncoder().encodeToString(memberEmail.getBytes());
                            BillingFlowParams.Builder billingFlowParamsBuilder = new BillingFlowParams.Builder(0);
                            BillingFlowParams.SubscriptionUpdateParams.Builder oldPurchaseBuilder = new BillingFlowParams.SubscriptionUpdateParams.Builder(0);
                            // Setting this flag to true is what keeps the "must be provided" check
                            // below from throwing, since no old purchase token or external
                            // transaction id is ever supplied.
                            oldPurchaseBuilder.a = true;
                            billingFlowParamsBuilder.c = oldPurchaseBuilder;
                            ArrayList detailsParams = billingFlowParamsBuilder.b = new ArrayList<>(productDetailsList);
                            billingFlowParamsBuilder.a = encodedEmail;
                            // A list made from a one-element array is never empty, so this throw
                            // does not fire; the same result also feeds billingFlow.a below.
                            boolean empty = detailsParams.isEmpty();
                            if (empty) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            // Rejects null ProductDetailsParams; the single element was just
                            // constructed, so the loop always passes.
                            ArrayList paramsList = billingFlowParamsBuilder.b;
                            if (paramsList != null) {
                                int size = paramsList.size();
                                int index = 0;
                                while (index < size) {
                                    Object item = paramsList.get(index);
                                    index++;
                                    if (item == null) {
                                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                    }
                                }
                            }
                            BillingFlowParams billingFlow = new BillingFlowParams(0);
                            // true only when the first product's details JSON holds a non-empty
                            // packageName.
                            billingFlow.a = !empty && !((BillingFlowParams.ProductDetailsParams) billingFlowParamsBuilder.b.get(0)).a.b
                                    .optString("packageName").isEmpty();
                            billingFlow.b = billingFlowParamsBuilder.a;
                            BillingFlowParams.SubscriptionUpdateParams.Builder updateBuilder = billingFlowParamsBuilder.c;
                            boolean hasOldPurchase = false;
                            // TextUtils.isEmpty(null) is true, so hasOldPurchase always stays
                            // false and noExternalTransaction is always true; with updateBuilder.a
                            // set to true above, neither of the next two throws can fire.
                            if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) {
                                hasOldPurchase = true;
                            }
                            boolean noExternalTransaction = TextUtils.isEmpty(null);
                            if (hasOldPurchase && !noExternalTransaction) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                            if (!updateBuilder.a && !hasOldPurchase && noExternalTransaction) {
                                throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                            }
                            // billingFlow.c and e get fresh empty objects; no value from
                            // updateBuilder is copied into billingFlow.
                            billingFlow.c = new BillingFlowParams.SubscriptionUpdateParams(0);
                            billingFlow.e = new ArrayList<>();
                            ArrayList productParams = billingFlowParamsBuilder.b;
                            G_2 productList;
                            // productParams is the list assigned above and never reset, so the
                            // G_2.k branch is the one taken.
                            if (productParams != null) {
                                productList = G_2.k(productParams);
                            } else {
                                E_2 ignored = G_2.p;
                                productList = K_2.s;
                            }
                            billingFlow.d = productList;
                            // requireActivity throws IllegalStateException when the fragment is
                            // not attached; nothing here catches it, so it leaves onClick.
                            fragment.billingClient.e(fragment.requireActivity(), billingFlow);
                        } else {
                            fragment.showMessage(fragment.getString(R.string.billing_terms_required));
                        }
                    }
                    return;
                }
            case 1:
                {
                    // opens the PayPal page for the selected plan
                    if (fragment.binding.trialCheckBox.isChecked()) {
                        productId = "one.trial";
                    } else if (!fragment.binding.oneDayCheckBox.isChecked()) {
                        if (fragment.binding.threeDaysCheckBox.isChecked()) {
                            productId = "three.days";
                        } else {
                            if (!fragment.binding.sevenDaysCheckBox.isChecked()) {
                                fragment.showMessage(BaseApplication.instance.getString(R.string.billing_no_product));
                                return;
                            }
                            productId = "seven.days";
                        }
                    }
                    // Unlike action 0, an empty email is not rejected here; it goes as it is into
                    // both the encrypted message and the query string.
                    String memberEmail = ServiceHolder.getSettingOrDefault("email", "");
                    String message;
                    try {
                        // The email is HTML-escaped so characters like < or & cannot break the
                        // XML, and memberType is always A; an encryption failure is rethrown
                        // unchecked and is not caught in onClick.
                        message = CipherUtils.encrypt("<com.galnerex.casino.pojo.Member> \n\t<email>"
                            + TextUtils.htmlEncode(String.valueOf(memberEmail))
                            + "</email>\n\t\t<subState>" + productId
                            + "</subState>\n\t\t<memberType>A</memberType>\n</com.galnerex.casino.pojo.Member>",
                            CipherUtils.secretKey);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    // Uri.encode percent-escapes both the email and the encrypted text, so
                    // reserved characters in either cannot split or end the query early.
                    String url = AppConfig.serverUrl + "/paypal/page?email=" + Uri.encode(memberEmail)
                            + "&message=" + Uri.encode(message);
                    // ACTION_VIEW hands the URL to whichever app handles it; with no such app,
                    // startActivity throws ActivityNotFoundException, which is not caught here.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    return;
                }
            case 2:
                // purchaseMode 1 is the value PurchaseUpdateListener requires before it uploads a
                // GPA purchase; the trial box is unchecked only when appName contains predict, and
                // in other apps it keeps its state.
                fragment.selectedProductId = "one.day";
                fragment.purchaseMode = 1;
                if (AppConfig.appName.contains("predict")) {
                    fragment.binding.trialCheckBox.setChecked(false);
                }
                fragment.binding.threeDaysCheckBox.setChecked(false);
                fragment.binding.sevenDaysCheckBox.setChecked(false);
                PurchaseFragment.refreshSelection(fragment);
                return;
            case 3:
                // Same steps as for one.day, with the one-day and seven-day boxes cleared instead.
                fragment.selectedProductId = "three.days";
                fragment.purchaseMode = 1;
                if (AppConfig.appName.contains("predict")) {
                    fragment.binding.trialCheckBox.setChecked(false);
                }
                fragment.binding.oneDayCheckBox.setChecked(false);
                fragment.binding.sevenDaysCheckBox.setChecked(false);
                PurchaseFragment.refreshSelection(fragment);
                return;
            case 4:
                fragment.selectedProductId = "seven.days";
                fragment.purchaseMode = 1;
                if (AppConfig.appName.contains("predict")) {
                    fragment.binding.trialCheckBox.setChecked(false);
                }
                fragment.binding.oneDayCheckBox.setChecked(false);
                fragment.binding.threeDaysCheckBox.setChecked(false);
                PurchaseFragment.refreshSelection(fragment);
                return;
            default:
                // Any action other than 0 to 4 selects the trial: all three day boxes are cleared
                // with no appName check, and the trial box itself is left as it is.
                fragment.selectedProductId = "one.trial";
                fragment.purchaseMode = 1;
                fragment.binding.oneDayCheckBox.setChecked(false);
                fragment.binding.threeDaysCheckBox.setChecked(false);
                fragment.binding.sevenDaysCheckBox.setChecked(false);
                PurchaseFragment.refreshSelection(fragment);
                return;
        }
    }
}
