// Stand-in for the Razorpay Checkout SDK's result listener (com.razorpay:checkout cannot be resolved
// here). Only the members the app calls.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
