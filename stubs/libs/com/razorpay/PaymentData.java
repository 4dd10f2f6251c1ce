// Stand-in for the Razorpay Checkout SDK's payment result data. Only the members the app calls.
package com.razorpay;

public class PaymentData {
    private final String orderId;
    private final String paymentId;

    PaymentData(String orderId, String paymentId) {
        this.orderId = orderId;
        this.paymentId = paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }
}
