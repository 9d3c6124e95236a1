/*
 * Purchase screen for paid plans. onCreateView checks for every child view and builds the binding.
 * onViewCreated hides the shared spinners, locks the drawer, labels the plans from a price array,
 * creates a BillingClient and connects it. Click listeners with codes 0 to 5 react to the buttons.
 * refreshSelection and querySubscriptionProducts ask for details of selectedProductId, and both
 * answers go to productDetailsListener. uploadPurchase posts an encrypted XML record of a
 * purchase. The fragment's fields, mainly billingClient, binding and selectedProductId, are shared
 * state that these static helpers and the listener objects read through the fragment reference.
 * onResume asks again for owned in-app purchases, and onDestroy ends the connection.
 */
package app.billing;

import app.network.ApiRequest;
import app.compat.ApiClient;
import app.purchase.PurchaseCallback;
import app.casino.ServiceHolder;
import app.main.AppConfig;
import prefs.AppPrefs;
import crypto.CipherUtils;
import app.handler.ResultHandler;
import app.ui.BillingStateListener;
import app.dialog.ProductDetailsListener;
import app.databinding.PurchaseBinding;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.galnerex.belsator.predictor2.R;
import com.google.android.gms.internal.play_billing.F0_2;

import E.b_2;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public class PurchaseFragment extends BaseCasinoFragment {
    public PurchaseBinding binding;

    public BillingClient billingClient;
    public int purchaseMode = 1;
    public ProductDetails productDetails;

    /**
     * Stays null until the first onViewCreated, then keeps the price labels across later view
     * recreations.
     */
    public String[] titles = null;
    /**
     * onViewCreated replaces this with "one.trial" before any click listener is attached; both
     * product queries read it.
     */
    public String selectedProductId = "one.day";

    /**
     * The result handler always runs on the main looper.
     */
    public final ResultHandler handler = new ResultHandler(this, Looper.getMainLooper(), 2);
    public final BillingStateListener billingStateListener = new BillingStateListener(9, this);
    public final ProductDetailsListener productDetailsListener = new ProductDetailsListener(this);
    public final PurchaseUpdateListener purchasesUpdatedListener = new PurchaseUpdateListener(this);
    /**
     * These two handlers use the looper of the thread that constructs the fragment, which
     * Looper.myLooper returns as null on a thread without one.
     */
    public final ConsumeHandler billingHandler = new ConsumeHandler(this, Looper.myLooper());
    public final AcknowledgeHandler purchaseHandler = new AcknowledgeHandler(this, Looper.myLooper());

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflate, ViewGroup container, Bundle cacheState) {
        // attachToRoot is false, so the inflated root is returned and the container adds it later;
        // the binding casts this root to LinearLayout.
        View view = inflate.inflate(R.layout.purchase, container, false);
        // Every required child view is looked up in turn; the first missing one is reported by its ID.
        int id = R.id.btnCancel;
        Button cancel = F0_2.j(view, id);
        if (cancel != null) {
            id = R.id.btnContinue;
            Button next = F0_2.j(view, id);
            if (next != null) {
                id = R.id.checkBox1;
                CheckBox ck = F0_2.j(view, id);
                if (ck != null) {
                    id = R.id.layoutButton;
                    // layoutButton and the plain text views are only checked for presence and are
                    // not kept in the binding.
                    if (F0_2.j(view, id) != null) {
                        LinearLayout layoutPayment = F0_2.j(view, id = R.id.layoutPayment);
                        if (layoutPayment != null) {
                            LinearLayout layoutSubpayment = F0_2.j(view, id = R.id.layoutSubPayment);
                            if (layoutSubpayment != null) {
                                RadioButton radioOneDay = F0_2.j(view, id = R.id.radioBtnOneDay);
                                if (radioOneDay != null) {
                                    RadioButton radioOneMonth = F0_2.j(view, id = R.id.radioBtnOneMonth);
                                    if (radioOneMonth != null) {
                                        RadioButton radioOneTrial = F0_2.j(view, id = R.id.radioBtnOneTrial);
                                        if (radioOneTrial != null) {
                                            RadioButton radioOneWeek = F0_2.j(view, id = R.id.radioBtnOneWeek);
                                            if (radioOneWeek != null) {
                                                id = R.id.textView;
                                                if (F0_2.j(view, id) != null) {
                                                    id = R.id.textView1;
                                                    if (F0_2.j(view, id) != null) {
                                                        id = R.id.textView2;
                                                        if (F0_2.j(view, id) != null) {
                                                            id = R.id.textView3;
                                                            if (F0_2.j(view, id) != null) {
                                                                id = R.id.txtHeader;
                                                                if (F0_2.j(view, id) != null) {
                                                                    id = R.id.txtNotice;
                                                                    if (F0_2.j(view, id) != null) {
                                                                        id = R.id.txtSubHeader;
                                                                        // txtSubHeader is the one text view kept, because
                                                                        // the query methods write their error message into
                                                                        // it.
                                                                        TextView mErrorTitle = F0_2.j(view, id);
                                                                        if (mErrorTitle != null) {
                                                                            id = R.id.txtSubTitle;
                                                                            if (F0_2.j(view, id) != null) {
                                                                                id = R.id.txtTitle;
                                                                                if (F0_2.j(view, id) != null) {
                                                                                    id = R.id.txtValidation;
                                                                                    if (F0_2.j(view, id) != null) {
                                                                                        binding = new PurchaseBinding((LinearLayout)view, cancel, next, ck, layoutPayment, layoutSubpayment, radioOneDay, radioOneMonth, radioOneTrial, radioOneWeek, mErrorTitle);
                                                                                        return view;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, which is the first missing one, and getResourceName
        // turns it into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle cacheState) {
        // The super call runs bindViews, so titleView, the spinners and drawerLayout are set
        // before the lines below use them.
        super.onViewCreated(view, cacheState);

        titleView.setText(R.string.in_app);
        titleView.setVisibility(View.VISIBLE);

        firstSpinner.setVisibility(View.GONE);
        secondSpinner.setVisibility(View.GONE);
        thirdSpinner.setVisibility(View.GONE);

        // The drawer stays closed and cannot be swiped open while this screen is shown.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        selectedProductId = "one.trial";

        // AppConfig.timeGap picks the panel: when true the payment panel shows and the sub-panel
        // is only disabled, when false the payment panel is removed and the sub-panel shown.
        if (AppConfig.timeGap) {
            binding.layoutPayment.setVisibility(View.VISIBLE);
            binding.layoutSubPayment.setEnabled(false);
        } else {
            binding.layoutPayment.setVisibility(View.GONE);
            binding.layoutSubPayment.setVisibility(View.VISIBLE);
        }

        // The array must hold at least three entries, or indexes 1 and 2 below throw.
        if (null == titles) {
            titles = getResources().getStringArray(R.array.product_prices);
        }
        // Entry 0 labels the one-day plan, 1 three days and 2 seven days. The trial button keeps
        // its layout text.
        binding.oneDayCheckBox.setText(titles[0]);
        binding.threeDaysCheckBox.setText(titles[1]);
        binding.sevenDaysCheckBox.setText(titles[2]);

        // Pending purchases are enabled for one-time products, and every purchase update reaches
        // purchasesUpdatedListener.
        billingClient = BillingClient.newBuilder(getContext()).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .setListener(this.purchasesUpdatedListener).build();
        // A new client is not ready, so the connection starts here and its outcome arrives in
        // billingStateListener.
        if (!billingClient.isReady()) {
            billingClient.startConnection(billingStateListener);
        }
        // One listener class serves all six buttons, and the code number tells it which one was
        // pressed: 0 cancel, 1 continue, 2 to 5 the plan buttons.
        binding.btnCancel.setOnClickListener(new SubscriptionClickListener(this, 0));
        binding.btnContinue.setOnClickListener(new SubscriptionClickListener(this, 1));

        // INVISIBLE hides Cancel but keeps its space, so the layout does not shift.
        binding.btnCancel.setVisibility(View.INVISIBLE);

        binding.oneDayCheckBox.setOnClickListener(new SubscriptionClickListener(this, 2));
        binding.threeDaysCheckBox.setOnClickListener(new SubscriptionClickListener(this, 3));
        binding.sevenDaysCheckBox.setOnClickListener(new SubscriptionClickListener(this, 4));
        binding.trialCheckBox.setOnClickListener(new SubscriptionClickListener(this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The connection is asynchronous, so on the first resume the client is usually not ready
        // yet and this query is skipped; later resumes re-check owned purchases.
        if (null != billingClient && billingClient.isReady()) {
            // Only INAPP purchases are listed; subscriptions are not queried here.
            QueryPurchasesParams paramsBuilder = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
            billingClient.queryPurchasesAsync(paramsBuilder, new PurchasesResponseHandler(this));
        }
    }

    /**
     * Sends one purchase record to mobileBaseUrl + "/purchase/inapp". The root element name comes
     * from the text found in mobileBaseUrl.
     */
    public static void uploadPurchase(PurchaseFragment fragment, String orderId, int stateId, long purchaseTime, String purchaseToken, String sku, int responseCode) throws Exception {
        // An unset email becomes the empty string; it is sent both inside the encrypted XML and as
        // a plain parameter.
        String email = ServiceHolder.getSettingOrDefault("email", "");
        // The same formatted time fills both inappValidDate and purchaseOrderDate.
        String purchaseDate = AppPrefs.formatDateTime(purchaseTime);

        StringBuilder xmlMessage = new StringBuilder();
        xmlMessage.append("<com.galnerex.casino.pojo.");

        // Order matters: a token with "predictor/dragon" also contains "dragon" and "predictor",
        // so it must be tested before either. "belsator" wins over every later match.
        if (AppConfig.mobileBaseUrl.contains("belsator")) {
            xmlMessage.append("BelsatorPurchaseHistory>\n");
        } else if (AppConfig.mobileBaseUrl.contains("baccarat")) {
            xmlMessage.append("BaccaratPurchaseHistory>\n");
        } else if (AppConfig.mobileBaseUrl.contains("predictor/dragon")) {
            xmlMessage.append("DragonPurchaseHistory>\n");
        } else if (AppConfig.mobileBaseUrl.contains("dragon")) {
            xmlMessage.append("DragonTigerPurchaseHistory>\n");
        } else if (AppConfig.mobileBaseUrl.contains("predictor")) {
            xmlMessage.append("BaccaratPurchaseHistory>\n");
        }  else if (AppConfig.mobileBaseUrl.contains("roulette")) {
            xmlMessage.append("RoulettePurchaseHistory>\n");
        }

        // String values pass through escapeXml; stateId and responseCode are ints and purchaseDate
        // is formatted text, so they are appended as they are.
        xmlMessage.append("\t<email>")
                .append(escapeXml(email))
                .append("</email>\n")
                .append("\t<inappValidDate>")
                .append(purchaseDate)
                .append("</inappValidDate>\n")

                .append("\t\t<purchaseOrderId>")
                .append(escapeXml(orderId))
                .append("</purchaseOrderId>\n")

                .append("\t\t<purchaseState>")
                .append(stateId)
                .append("</purchaseState>\n")

                .append("\t\t<purchaseOrderDate>")
                .append(purchaseDate)
                .append("</purchaseOrderDate>\n")

                .append("\t\t<purchaseToken>")
                .append(escapeXml(purchaseToken))
                .append("</purchaseToken>\n")

                .append("\t\t<billingResponseCode>")
                .append(responseCode)
                .append("</billingResponseCode>\n")

                .append("\t\t<purchaseSku>")
                .append(escapeXml(sku))
                .append("</purchaseSku>\n");

        // The closing tag uses the same test order as the opening one, so both tags name the same
        // element.
        if (AppConfig.mobileBaseUrl.contains("belsator")) {
            xmlMessage.append("</com.galnerex.casino.pojo.BelsatorPurchaseHistory>");
        } else if (AppConfig.mobileBaseUrl.contains("baccarat")) {
            xmlMessage.append("</com.galnerex.casino.pojo.BaccaratPurchaseHistory>");
        } else if (AppConfig.mobileBaseUrl.contains("predictor/dragon")) {
            xmlMessage.append("</com.galnerex.casino.pojo.DragonPurchaseHistory>\n");
        } else if (AppConfig.mobileBaseUrl.contains("dragon")) {
            xmlMessage.append("</com.galnerex.casino.pojo.DragonTigerPurchaseHistory>");
        } else if (AppConfig.mobileBaseUrl.contains("predictor")) {
            xmlMessage.append("</com.galnerex.casino.pojo.BaccaratPurchaseHistory>");
        }  else if (AppConfig.mobileBaseUrl.contains("roulette")) {
            xmlMessage.append("</com.galnerex.casino.pojo.RoulettePurchaseHistory>");
        }

        String encrypted = CipherUtils.encrypt(xmlMessage.toString(), CipherUtils.KEY);
        // A TreeMap sorts the parameters by key, so "email" comes before "xmlMessage".
        TreeMap<String, String> queryParameters = new TreeMap<>();
        queryParameters.put("xmlMessage", encrypted);
        queryParameters.put("email", email);

        ApiRequest request = ApiClient.instance.newRequest();
        // The server's reply goes to PurchaseCallback, which gets this fragment and the sku.
        request.callback = new PurchaseCallback(fragment, 28, sku);
        request.send(AppConfig.mobileBaseUrl.concat("/purchase/inapp"), queryParameters);
    }

    // Escapes XML special characters so a value cannot break the message structure.
    private static String escapeXml(String value) {
        // A null value stays null, and StringBuilder.append then writes the text "null" into the
        // element.
        if (value == null) {
            return null;
        }
        // "&" is replaced first so the entities added later are not escaped again: "a<b&c" becomes
        // "a&lt;b&amp;c", while replacing "&" last would turn "&lt;" into "&amp;lt;".
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /**
     * Queries the one INAPP product named by selectedProductId; the answer goes to productDetailsListener.
     */
    public static void refreshSelection(@NonNull PurchaseFragment fragment) {
        // The catch only sees exceptions thrown while the request is built or sent, such as a null
        // billingClient; failures reported later go to productDetailsListener.
        try {
            List<QueryProductDetailsParams.Product> products = Arrays.asList(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(fragment.selectedProductId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            fragment.billingClient.queryProductDetailsAsync(params, fragment.productDetailsListener);
        } catch (Exception e) {
            // The error message goes into txtSubHeader and the stack trace is printed; the screen
            // stays open.
            fragment.binding.txtSubHeader.setText(R.string.billing_query_product_details);
            fragment.binding.txtSubHeader.setTextColor(b_2.a(fragment.getContext(), android.R.color.holo_red_light));
            e.printStackTrace();
        }
    }

    /**
     * Same as refreshSelection, but asks for selectedProductId as a SUBS product.
     */
    public static void querySubscriptionProducts(@NonNull PurchaseFragment fragment) {
        try {
            List<QueryProductDetailsParams.Product> products = Arrays.asList(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(fragment.selectedProductId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build());
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            // The same listener gets both INAPP and SUBS answers, so it must handle either product
            // type.
            fragment.billingClient.queryProductDetailsAsync(params, fragment.productDetailsListener);
        } catch (Exception e) {
            fragment.binding.txtSubHeader.setText(R.string.billing_query_product_details);
            fragment.binding.txtSubHeader.setTextColor(b_2.a(fragment.getContext(), android.R.color.holo_red_light));
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (billingClient.isReady()) {
            // The connection is ended only when it is ready; a client that never connected is left
            // as it is.
            billingClient.endConnection();
        }
    }
}
