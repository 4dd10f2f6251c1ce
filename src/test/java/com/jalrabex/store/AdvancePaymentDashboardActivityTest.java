/*
 * Covers the advance-payment dashboard reached from its home tile. One test follows a paid payment
 * to the receipt, its PDF and the details sheet; the other walks through the amount checks that
 * stop a payment. A payment succeeds by setting the Checkout answer flag and then blocking until
 * the server marks the order paid, before the receipt is expected.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jalrabex.store.models.AdvancePaymentTransaction;
import com.razorpay.Checkout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdvancePaymentDashboardActivityTest extends FeatureTest {
    private AdvancePaymentDashboardActivity dashboard() {
        AdvancePaymentDashboardActivity adv = tile("6", AdvancePaymentDashboardActivity.class);
        // Both conditions are needed: the balance text shows the balance request returned, while
        // non-null digitalGoldSettings shows the minimum and maximum used by the amount checks are
        // loaded.
        waitFor("the balance and settings", () -> text(adv, R.id.tvAdvancePaymentBalance).equals("₹0.00") && adv.digitalGoldSettings != null);
        return adv;
    }

    /** The Advance Payment tile, pay an amount, paid: the receipt with the new balance, its PDF and the details sheet. */
    @Test
    public void payAdvanceReceiptPdfAndSheet() {
        AdvancePaymentDashboardActivity adv = dashboard();
        adv.etDigitalGoldAmount.setText("5000");
        // FeatureTest clears this flag before and after each test, so setting it here cannot leak
        // into another test.
        Checkout.answerPaid = true;
        adv.mbDigitalGoldProceed.performClick();
        gatewayPaid("order_stub_1");
        waitFor("the receipt", () -> shadowOf(adv).peekNextStartedActivity() != null);
        AdvancePaymentSuccessActivity receipt = next(adv, AdvancePaymentSuccessActivity.class);
        waitFor("the payment", () -> text(receipt, R.id.tvDigitalGoldSuccessOrderId).equals("order_stub_1"));
        assertEquals("₹ 5000.00", text(receipt, R.id.tvDigitalGoldSuccessBalance));
        // The transaction id shown is the order id with a pay_ prefix.
        assertEquals("Transaction Id #pay_order_stub_1", text(receipt, R.id.tvDigitalGoldSuccessTransactionId));

        receipt.binding.mbDigitalGoldSuccessInvoice.performClick();
        waitFor("the receipt page", () -> shadowOf(receipt).peekNextStartedActivity() != null);
        PrintPdfActivity pdf = next(receipt, PrintPdfActivity.class);
        // The PDF screen is named from the receipt number, and its WebView is loaded from an HTML
        // string that must contain the amount row.
        assertEquals("receipt_RC1", pdf.getIntent().getStringExtra("name"));
        assertTrue(shadowOf(pdf.binding.webView).getLastLoadDataWithBaseURL().data.contains("<td>Amount</td><td>5000.00</td>"));

        AdvancePaymentTransaction txn = new AdvancePaymentTransaction();
        txn.dcp_id = "1";
        txn.total = "5000.00";
        // A hand-built transaction with only an id and a total is enough to show the sheet; the
        // idle that follows commits the show.
        AdvancePaymentTransactionDetailsFragment.newInstance(txn, "").show(receipt.getSupportFragmentManager(), "details");
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = receipt.getSupportFragmentManager().findFragmentByTag("details").requireView();
        assertEquals("₹ 5000.00", text(sheet, R.id.tvDigitalGoldTransactionAmount));
        // Name and weight must both be empty for an advance payment, so the two texts are checked
        // together by joining them.
        assertEquals("", text(sheet, R.id.tvDigitalGoldTransactionName) + text(sheet, R.id.tvDigitalGoldTransactionWeight));
        waitFor("the reason", () -> text(sheet, R.id.tvDigitalGoldTransactionReason).startsWith("Reason - "));
        // The reason text is filled in, yet its view stays hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.tvDigitalGoldTransactionReason).getVisibility());
    }

    /** The amount is required, a number, and must lie within the settings' minimum and maximum; no order is made otherwise. */
    @Test
    public void amountLimits() {
        AdvancePaymentDashboardActivity adv = dashboard();
        // Each tap checks one rule in turn: empty, below 100, above 200000, then input that is not
        // a number.
        adv.mbDigitalGoldProceed.performClick();
        assertEquals("Amount should not be empty", ShadowToast.getTextOfLatestToast());
        adv.etDigitalGoldAmount.setText("99");
        adv.mbDigitalGoldProceed.performClick();
        assertEquals("amount should be greater than 100", ShadowToast.getTextOfLatestToast());
        adv.etDigitalGoldAmount.setText("200001");
        adv.mbDigitalGoldProceed.performClick();
        assertEquals("amount should be lesser than 200000", ShadowToast.getTextOfLatestToast());
        // A lone dot passes the empty check but does not parse as an amount.
        adv.etDigitalGoldAmount.setText(".");
        adv.mbDigitalGoldProceed.performClick();
        assertEquals("Please enter a valid amount", ShadowToast.getTextOfLatestToast());
        // None of the refused taps created an order, so nothing is marked paid.
        assertFalse(server.paid("order_stub_1"));
    }
}
