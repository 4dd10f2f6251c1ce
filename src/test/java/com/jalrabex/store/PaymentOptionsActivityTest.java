/*
 * Exercises the payment options screen reached from checkout. It covers a paid doorstep order,
 * gateway choice by the cc_pg setting, the toasts for a missing choice or missing gateway, and the
 * order status timeline. Each checkout test first puts one item in the cart through the API, then
 * opens the options from the home screen. Orders are counted through the same API, so the paid
 * path can be compared one for one.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.razorpay.Checkout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsActivityTest extends FeatureTest {
    /**
     * Counts the entries in the data array of the orders list, so a test can compare the count
     * before and after.
     */
    private int orders() {
        return ((List<?>) call(Request.Method.GET, "customer-app/get_my_orders", null).get("data")).size();
    }

    /** Checkout hands over to the payment options with a filled cart. */
    private PaymentOptionsActivity options() {
        // The cart is filled through the API before the screen opens, so placing the order has an
        // item to turn into an order.
        call(Request.Method.POST, "customer-app/add_to_cart", Map.of("p_id", "2", "count", "1"));
        HomeActivity home = home();
        PaymentOptionsActivity.open(home, "52000", "gift wrap");
        return next(home, PaymentOptionsActivity.class);
    }

    /** Doorstep delivery, Razorpay (cc_pg "1") paid, the order is made from the cart and the success screen shows the shop's numbers. */
    @Test
    public void placeOrderPaysAndShowsSuccess() {
        int before = orders();
        PaymentOptionsActivity screen = options();
        // The gateway's answer is set before the click, so it is in place when the click starts
        // the payment.
        Checkout.answerPaid = true;
        screen.binding.rbPaymentOptionsDoorstepDelivery.setChecked(true);
        screen.binding.mbPaymentOptionsPlaceOrder.performClick();
        gatewayPaid("order_stub_1");
        // peekNextStartedActivity leaves the intent in the queue, so next can still take it after
        // the wait.
        waitFor("the success screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        OrderSuccessActivity success = next(screen, OrderSuccessActivity.class);
        waitFor("the shop's numbers", () -> text(success, R.id.tvOrderSuccessMobile).equals("+91 9100000000"));
        assertEquals("+91 9100000001", text(success, R.id.tvOrderSuccessWhatsApp));
        // Exactly one new order shows that the paid checkout made a single order.
        assertEquals(before + 1, orders());
    }

    /** cc_pg "2" takes the order to Cashfree, whose unpaid answer leaves the user on the options. */
    @Test
    public void cashfreeUnpaidStays() {
        PaymentOptionsActivity screen = options();
        // The setting changes only after the screen has opened, and the test expects it to take
        // effect at the click.
        setting("cred", "cc_pg", "2");
        screen.binding.rbPaymentOptionsCfs.setChecked(true);
        screen.binding.mbPaymentOptionsPlaceOrder.performClick();
        waitFor("the gateway's answer", () -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity returns null when nothing was started, which shows the unpaid
        // answer kept the user on this screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Without a gateway (cc_pg empty) no order is made; without a choice nothing is sent. */
    @Test
    public void noGatewayNoChoice() {
        PaymentOptionsActivity screen = options();
        // No option is checked yet, so this click should only produce the choice toast.
        screen.binding.mbPaymentOptionsPlaceOrder.performClick();
        assertEquals("Select payment option", ShadowToast.getTextOfLatestToast());
        setting("cred", "cc_pg", "");
        screen.binding.rbPaymentOptionsCfs.setChecked(true);
        screen.binding.mbPaymentOptionsPlaceOrder.performClick();
        assertEquals("Payment Gateway not added", ShadowToast.getTextOfLatestToast());
        // With no gateway set, payment never starts, so the expected order id stays unpaid.
        assertTrue(!server.paid("order_stub_1"));
    }

    /** The order status timeline marks the steps up to the current one; a declined cancel says so. */
    @Test
    public void statusTimeline() {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        OrderStatusActivity.open(host, 1, "", "");
        OrderStatusActivity normal = next(host, OrderStatusActivity.class);
        RecyclerView rv = normal.findViewById(R.id.rvOrderStatus);
        // RecyclerView creates its rows only during a layout pass, so it is measured and laid out
        // by hand before any child is read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals(4, rv.getChildCount());
        assertEquals("● Order confirmed", text(rv.getChildAt(1), R.id.tvTextRow));
        assertEquals("○ Dispatched", text(rv.getChildAt(2), R.id.tvTextRow));
        // The same status with the cancel arguments turns the row that read Order confirmed into
        // the declined-cancel row.
        OrderStatusActivity.open(host, 1, "cancel", "2");
        OrderStatusActivity cancel = next(host, OrderStatusActivity.class);
        RecyclerView rc = cancel.findViewById(R.id.rvOrderStatus);
        rc.measure(0, 0);
        rc.layout(0, 0, 1000, 2000);
        assertEquals("● Cancel declined", text(rc.getChildAt(1), R.id.tvTextRow));
    }
}
