// Stand-in for the Cashfree PG SDK's gateway service (the SDK is not served here). It takes no
// payment: doPayment() tells the registered checkout callback that the payment was cancelled. Only
// test code may set answerPaid, so that it reports a verified order instead.
package com.cashfree.pg.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;

public class CFPaymentGatewayService {
    private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();

    /** Set by tests only: doPayment() then reports the order as paid. */
    public static volatile boolean answerPaid = false;

    private CFCheckoutResponseCallback callback;

    public static CFPaymentGatewayService getInstance() {
        return INSTANCE;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) {
        this.callback = callback;
    }

    public void doPayment(Context context, CFWebCheckoutPayment payment) {
        CFCheckoutResponseCallback target = callback;
        if (target == null) return;
        String orderId = payment.getCfSession().getOrderId();
        boolean paid = answerPaid;
        // The result comes back later on the main thread, as it does when the checkout screen closes.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) target.onPaymentVerify(orderId);
            else target.onPaymentFailure(new CFErrorResponse("payment cancelled by user"), orderId);
        });
    }
}
