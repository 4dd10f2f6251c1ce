/*
 * Routes payment-gateway results to whichever pair of callbacks was last registered with
 * setPaymentCallbacks. onCreate must run before any Cashfree result can arrive, since it registers
 * this activity as the checkout callback. A Razorpay success reports the order id when present,
 * else the payment id, while a Cashfree success reports its order id. Errors pass on only a
 * message string, and Razorpay's numeric code is dropped.
 */
package com.obbevia.sales

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

/**
 * Base activity of the module: makes itself the AppContext and receives the Razorpay and Cashfree
 * results, which it hands to the callbacks the payment helpers set before opening a gateway.
 */
open class InitActivity : ComponentActivity(), PaymentResultWithDataListener, CFCheckoutResponseCallback {
    /**
     * Null until setPaymentCallbacks runs, so a result arriving earlier is dropped; a later call
     * replaces the previous pair.
     */
    private var onPaymentSuccess: ((String) -> Unit)? = null
    private var onPaymentError: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContext.set(this)
        CFPaymentGatewayService.getInstance().setCheckoutCallback(this)
    }

    fun setPaymentCallbacks(onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        onPaymentSuccess = onSuccess
        onPaymentError = onError
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        onPaymentSuccess?.invoke(paymentData?.orderId ?: razorpayPaymentId.orEmpty())
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        onPaymentError?.invoke(response.orEmpty())
    }

    override fun onPaymentVerify(orderID: String?) {
        onPaymentSuccess?.invoke(orderID.orEmpty())
    }

    override fun onPaymentFailure(cfErrorResponse: CFErrorResponse?, orderID: String?) {
        onPaymentError?.invoke(cfErrorResponse?.message.orEmpty())
    }
}
