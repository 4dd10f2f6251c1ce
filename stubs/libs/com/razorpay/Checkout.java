// Stand-in for the Razorpay Checkout SDK (com.razorpay:checkout cannot be resolved here). It takes
// no payment: open() tells the activity's PaymentResultWithDataListener that the payment was
// cancelled. Only test code may set answerPaid, so that it reports a paid order instead.
package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.UUID;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    /** Set by tests only: open() then reports the order as paid. */
    public static volatile boolean answerPaid = false;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /** The logo the checkout screen would show; this stand-in shows no screen. */
    public void setImage(int drawableRes) {
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) return;
        PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        String orderId = options.optString("order_id");
        boolean paid = answerPaid;
        // The result comes back later on the main thread, as it does when the checkout screen closes.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                String paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
                listener.onPaymentSuccess(paymentId, new PaymentData(orderId, paymentId));
            } else {
                listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user", new PaymentData(orderId, null));
            }
        });
    }
}
