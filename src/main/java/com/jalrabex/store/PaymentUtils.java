/*
 * Starts online payments by asking the backend to create an order at whichever gateway the stored
 * settings select, then opening that gateway's checkout with the ids the backend returns. The
 * purchase helpers each build a parameter map tagged with a numeric type and pass it to
 * createOrder, which goes through createRazorpayOrder or createCashfreeOrder and then
 * startRazorPayPayment or startCashfreePayment. The caller's callback learns only whether the
 * checkout launch was reached, not how the payment ended. A separate flow requests a transaction,
 * posts its form data into a WebView and calls a listener when the success page finishes loading.
 */
package com.jalrabex.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.android.volley.Request;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;
import com.razorpay.Checkout;
import com.jalrabex.store.models.CreateCashfreeOrderModel;
import com.jalrabex.store.models.CreateOrderModel;
import com.jalrabex.store.models.CreateTransactionIdModel;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PaymentUtils {
    /**
     * Routes an order request to one gateway, chosen by the gateway type string in the saved
     * settings. The map is passed on as is, and the callback may be null.
     */
    public static void createOrder(Activity context, Map<String, String> param, ApiCallBack<Object> callBack) {
        SessionManager sessionManager = new SessionManager(context);
        String paymentGatewayType = sessionManager.getSettings().getPaymentGatewayType();
        // "1" selects Razorpay, "2" selects Cashfree
        if (paymentGatewayType.equals("1")) {
            createRazorpayOrder(context,param, callBack);
        } else if (paymentGatewayType.equals("2")){
            createCashfreeOrder(context,param, callBack);
        } else {
            // Any other gateway type, including an empty one, starts no request; the user sees a
            // toast and the callback, if present, receives the same message as an error.
            Toast.makeText(context, "Payment Gateway not added", Toast.LENGTH_SHORT).show();
            if (callBack != null)
                callBack.onError("Payment Gateway not added");
        }
    }

    public static void createRazorpayOrder(Activity context, Map<String, String> param, ApiCallBack<Object> callBack) {
        String url = MyConfig.PAYMENT_URL + "create_order";
        // The response model carries the order id, the Razorpay key and an optional account id, so
        // the checkout key comes from the server rather than from the app.
        new GsonRequest<>(context, url, param, CreateOrderModel.class, new ApiCallBack<CreateOrderModel>() {
            @Override
            public void onSuccess(CreateOrderModel model) {
                startRazorPayPayment(context, model);
                // onSuccess with an empty string is sent after startRazorPayPayment returns. That
                // method catches and logs its own exceptions, so this also runs when the checkout
                // failed to open.
                if (callBack != null)
                    callBack.onSuccess("");
            }

            @Override
            public void onError(String message) {
                if (callBack != null)
                    callBack.onError(message);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void createCashfreeOrder(Activity context, Map<String, String> param, ApiCallBack<Object> callBack) {
        boolean isLive = context.getResources().getBoolean(R.bool.is_live);
        // In debug builds is_test=1 is written into the caller's own map before the request, so
        // the same map object leaves this call changed.
        if (!isLive) param.put("is_test", "1");
        String url = MyConfig.CASHFREE_PAYMENT_URL + "create_order";
        new GsonRequest<>(context, url, param, CreateCashfreeOrderModel.class, new ApiCallBack<CreateCashfreeOrderModel>() {
            @Override
            public void onSuccess(CreateCashfreeOrderModel model) {
                startCashfreePayment(context, model);
                // Same contract as the Razorpay branch: an empty success is sent once the checkout
                // launch has been attempted, not when the payment is finished.
                if (callBack != null)
                    callBack.onSuccess("");
            }

            @Override
            public void onError(String message) {
                if (callBack != null)
                    callBack.onError(message);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void startRazorPayPayment(Activity context, CreateOrderModel model) {
        final Checkout co = new Checkout();
        co.setKeyID(model.razor_key);
        try {
            JSONObject options = new JSONObject();

            // The order id ties the checkout to the server-side order created just before.
            options.put("order_id", model.id);
            // account_id is added only when the server sent a non-empty value, so orders without
            // one use the plain Razorpay options.
            if (!model.account_id.isEmpty())
                options.put("account_id", model.account_id);
            options.put("prefill.email", new SessionManager(context).getEmail());
            // The stored mobile number gets a +91 prefix, so a saved ten-digit number becomes +91
            // followed by those ten digits.
            options.put("prefill.contact", "+91" + new SessionManager(context).getMobile());
            co.open(context, options);
        } catch (Exception e) {
            // Errors from building the options or opening the checkout are only logged here, and
            // the caller's callback is not told.
            Log.e("raz", "Error in starting Razorpay Checkout", e);
        }

    }

    public static void startCashfreePayment(Activity context, CreateCashfreeOrderModel model) {
        boolean isLive = context.getResources().getBoolean(R.bool.is_live);

        try {
            CFSession session = new CFSession.CFSessionBuilder()
                    .setEnvironment(isLive ? CFSession.Environment.PRODUCTION : CFSession.Environment.SANDBOX)
                    .setPaymentSessionID(model.session_id)
                    .setOrderId(model.order_id).build();
            CFWebCheckoutPayment cfWebCheckoutPayment = new CFWebCheckoutPayment.CFWebCheckoutPaymentBuilder().setSession(session).build();
            CFPaymentGatewayService gatewayService = CFPaymentGatewayService.getInstance();
            gatewayService.doPayment(context, cfWebCheckoutPayment);
        } catch (Exception e) {
            Log.e("cashfree", "Error in starting Cashfree Checkout", e);
        }

    }

    /**
     * Builds a type 1 order from the customer's name, mobile, email and the creator id, then hands
     * it to the gateway routing above.
     */
    public static void createSavingOrder(Activity context, String planId, String name, String mno, String email, String scpId, ApiCallBack<Object> callback) {
        String url = MyConfig.PAYMENT_URL + "create_order";
        Map<String, String> param = new HashMap<>();
        param.put("plan_id", planId);
        param.put("name", name);
        param.put("mno", mno);
        param.put("email", email);
        param.put("type", "1");
        param.put("created_by", scpId);
        createOrder(context, param, callback);
    }

    /**
     * Type 1 order that names an existing scp_id instead of sending customer details.
     */
    public static void createSavingHistoryOrder(Activity context, String planId, String scpId, ApiCallBack<Object> callback) {
        String url = MyConfig.PAYMENT_URL + "create_order";
        Map<String, String> param = new HashMap<>();
        param.put("plan_id", planId);
        param.put("scp_id", scpId);
        param.put("type", "1");
        createOrder(context, param, callback);
    }

    /**
     * Type 2 order for an amount of a metal at a given purity.
     */
    public static void createDigiGoldOrder(Activity context, String amount, String metal, String purity, ApiCallBack<Object> callback) {
        String url = MyConfig.PAYMENT_URL + "create_order";
        Map<String, String> param = new HashMap<>();
        param.put("amount", amount);
        param.put("metal", metal);
        param.put("purity", purity);
        param.put("type", "2");
        createOrder(context, param, callback);
    }

    /**
     * Type 3 order carrying the amount, the delivery type and the remarks.
     */
    public static void createProductOrder(Activity context, String amount, String delvType, String remarks, ApiCallBack<Object> callback) {
        String url = MyConfig.PAYMENT_URL + "create_order";
        Map<String, String> param = new HashMap<>();
        param.put("remarks", remarks);
        param.put("type", "3");
        param.put("delv_type", delvType);
        param.put("amount", amount);
        createOrder(context, param, callback);
    }

    /**
     * Type 4 order that carries only the amount.
     */
    public static void createAdvancePaymentOrder(Activity context, String amount, ApiCallBack<Object> callback) {
        String url = MyConfig.PAYMENT_URL + "create_order";
        Map<String, String> param = new HashMap<>();
        param.put("type", "4");
        param.put("amount", amount);
        createOrder(context, param, callback);
    }

    public static void createTransactionId(Context context, String planId, String name, String mno, String email, String createdBy, ApiCallBack<CreateTransactionIdModel> callBack) {
        Map<String, String> param = new HashMap<>();
        param.put("plan_id", planId);
        param.put("name", name);
        param.put("mno", mno);
        param.put("email", email);
        param.put("created_by", createdBy);
        // Requests a transaction at the ONEPAY_URL create_transaction endpoint with an explicit
        // POST. The callback receives the model that startPayment later uses.
        new GsonRequest<>(context, Request.Method.POST, MyConfig.ONEPAY_URL + "create_transaction", param, CreateTransactionIdModel.class, callBack);
    }

    public static void createTransactionId(Context context, String planId, String scpId, ApiCallBack<CreateTransactionIdModel> callBack) {
        Map<String, String> param = new HashMap<>();
        param.put("plan_id", planId);
        param.put("scp_id", scpId);
        // Overload for an existing scp_id; it sends only the plan and scp_id and uses the
        // GsonRequest constructor without an explicit method.
        new GsonRequest<>(context, MyConfig.ONEPAY_URL + "create_transaction", param, CreateTransactionIdModel.class, callBack);
    }

    public static void startPayment(WebView onePayWebView, CreateTransactionIdModel model, OnePayPaymentSuccessListener successListener) {
        // The model's post data is encoded as UTF-8 bytes and sent as the POST body to model.url.
        onePayWebView.postUrl(model.url, model.getPostData().getBytes(StandardCharsets.UTF_8));
        onePayWebView.getSettings().setJavaScriptEnabled(true);
        onePayWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url.startsWith(MyConfig.ONEPAY_URL + "success")) {
                    webView.loadUrl(url);
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    onePayWebView.getContext().startActivity(intent);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("WebView", "your current url when webpage loading.. finish" + url);
                // An exact match is needed here, so a success URL with an extra query string
                // passes the startsWith check above but does not fire the listener. The listener
                // runs each time that exact page finishes loading.
                if (url.equals(MyConfig.ONEPAY_URL + "success")) {
                    Log.d("WebView", "your current url when webpage loading.. finish" + url);
                    successListener.onSuccess();
                }
                super.onPageFinished(view, url);
            }

        });
    }
}
