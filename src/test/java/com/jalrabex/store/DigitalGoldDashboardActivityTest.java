/*
 * Tests the digital gold dashboard: the terms screen, a purchase by amount through to the receipt,
 * locker and PDF, the amount rules with a rate switch and the KYC gate, and a transaction's
 * details as a screen and as a sheet. dashboard waits until the selected rate and the settings are
 * both loaded, since pricing and the limits depend on them. keys types one character at a time so
 * the field's listeners react as they would to real typing. laidOut forces a layout pass so
 * RecyclerView rows exist to read and click.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.razorpay.Checkout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DigitalGoldDashboardActivityTest extends FeatureTest {
    /** Types as a person does, one key at a time. */
    static void keys(EditText field, String text) {
        // Appending each character fires the field's text watchers once per key, which a single
        // setText would not do.
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    private DigitalGoldDashboardActivity dashboard() {
        DigitalGoldDashboardActivity dash = tile("1", DigitalGoldDashboardActivity.class);
        // The rate text proves the rates call returned, and the settings object holds the limits
        // the proceed button checks; the test needs both.
        waitFor("the rates and settings", () -> text(dash, R.id.tvDigitalGoldDashboardSelectedRate).equals("₹ 8020 /gm") && dash.digitalGoldSettings != null);
        return dash;
    }

    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        // Without a measure and layout pass the RecyclerView has no child views; the 2000-pixel
        // height leaves room for several rows.
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    /** The Digital Gold tile, terms, buy for an amount, paid: the receipt, the locker of that metal and the receipt PDF. */
    @Test
    public void buyGoldReceiptAndPdf() {
        DigitalGoldDashboardActivity dash = dashboard();
        dash.mbDigitalGoldTerms.performClick();
        DigitalGoldTermsActivity terms = next(dash, DigitalGoldTermsActivity.class);
        waitFor("the terms", () -> terms.rvDigitalGoldTerms.getAdapter() != null);
        // The first terms row must begin with the rule that holdings are kept at 24K.
        assertTrue(text(laidOut(terms.rvDigitalGoldTerms).getChildAt(0), R.id.tvTextRow).startsWith("Digital gold is held at 24K"));

        keys(dash.etDigitalGoldAmount, "1000");
        // Typing updates the button label live, formatted with two decimals: 1000 becomes
        // ₹1000.00.
        assertEquals("Proceed to pay ₹1000.00", dash.mbDigitalGoldProceed.getText().toString());
        Checkout.answerPaid = true;
        dash.mbDigitalGoldProceed.performClick();
        gatewayPaid("order_stub_1");
        waitFor("the receipt", () -> shadowOf(dash).peekNextStartedActivity() != null);
        DigitalGoldSuccessActivity receipt = next(dash, DigitalGoldSuccessActivity.class);
        waitFor("the purchase", () -> text(receipt, R.id.tvDigitalGoldSuccessOrderId).equals("order_stub_1"));
        // The weight is derived from the amount and the rate, so only its unit and metal suffix
        // are checked.
        assertTrue(text(receipt, R.id.tvDigitalGoldSuccessWeight).endsWith("gm Gold 24K worth"));
        assertEquals("₹ 1000.00", text(receipt, R.id.tvDigitalGoldSuccessAmount));

        receipt.binding.mbDigitalGoldSuccessLocker.performClick();
        Intent locker = shadowOf(receipt).getNextStartedActivity();
        assertEquals(DigitalGoldTransactionsActivity.class.getName(), locker.getComponent().getClassName());
        // The locker screen receives a JSON string that must name gold as the metal.
        assertTrue(locker.getStringExtra("data").contains("\"metal\":\"gold\""));

        receipt.binding.mbDigitalGoldSuccessInvoice.performClick();
        waitFor("the receipt page", () -> shadowOf(receipt).peekNextStartedActivity() != null);
        PrintPdfActivity pdf = next(receipt, PrintPdfActivity.class);
        assertTrue(shadowOf(pdf.binding.webView).getLastLoadDataWithBaseURL().data.contains("Receipt RC1"));
    }

    /** The pay rules: the amount is a number within the settings' limits and follows the picked rate, and a needed KYC comes before any order. */
    @Test
    public void limitsAndKycGate() {
        DigitalGoldDashboardActivity dash = dashboard();
        // Typing 150, clearing it and then typing 50 shows the check uses the current value, not
        // one left over from earlier input.
        keys(dash.etDigitalGoldAmount, "150");
        dash.etDigitalGoldAmount.setText("");
        keys(dash.etDigitalGoldAmount, "50");
        dash.mbDigitalGoldProceed.performClick();
        // 50 is below the settings' minimum, so the minimum rule fires.
        assertEquals("amount should be greater than 100", ShadowToast.getTextOfLatestToast());
        // A lone dot is tapped with no assertion; the steps that follow still expect no order to
        // exist.
        dash.etDigitalGoldAmount.setText(".");
        dash.mbDigitalGoldProceed.performClick();
        dash.etDigitalGoldAmount.setText("");
        keys(dash.etDigitalGoldAmount, "5000");
        // Another rate keeps the weight and prices it anew: the field and the button show the new amount.
        laidOut(dash.rvDigitalGoldCheckableMetalRate).getChildAt(1).performClick();
        String amount = dash.etDigitalGoldAmount.getText().toString();
        // The field no longer starts with 5000, showing the kept weight was priced again at the
        // new rate, and the button label follows it.
        assertFalse(amount.startsWith("5000"));
        assertEquals("Proceed to pay ₹" + amount, dash.mbDigitalGoldProceed.getText().toString());
        // Forcing the settings to require KYC makes the next tap stop with a toast and open the
        // KYC screen instead of paying.
        dash.digitalGoldSettings.need_kyc = "1";
        dash.mbDigitalGoldProceed.performClick();
        assertEquals("Add KYC data to continue", ShadowToast.getTextOfLatestToast());
        assertEquals(KycActivity.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
        // Neither refused path created an order, so nothing is marked paid.
        assertFalse(server.paid("order_stub_1"));
    }

    /** A bought transaction in full (screen) and as a sheet, which shows its amount too. */
    @Test
    public void transactionDetailsScreenAndSheet() {
        // Creates and pays a silver purchase directly through the API, with no dashboard, and then
        // loads its details.
        call(Request.Method.POST, "payment/razorpay/create_order", Map.of("type", "2", "amount", "2000", "metal", "silver", "purity", "999"));
        gatewayPaid("order_stub_1");
        Map<String, Object> bought = call(Request.Method.GET, "customer-digi-gold/get_purchase_details", Map.of("order_id", "order_stub_1"));
        // Converts the response map into a DigitalGoldTransaction via JSON, since both the sheet
        // and the dcp_id passed to the screen come from that model.
        DigitalGoldTransaction txn = new Gson().fromJson(new Gson().toJson(bought), DigitalGoldTransaction.class);

        // A bare FragmentActivity hosts both the screen launch and the sheet, so no dashboard
        // loading is involved.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The screen gets only the dcp_id and fetches the rest itself, so the wait polls until the
        // order id shows.
        DigitalGoldTransactionDetailsActivity.open(host, txn.dcp_id);
        DigitalGoldTransactionDetailsActivity screen = next(host, DigitalGoldTransactionDetailsActivity.class);
        waitFor("the transaction", () -> text(screen, R.id.tvDigitalGoldTransactionIdGold).equals("order_stub_1"));
        assertEquals("Silver Booked", text(screen, R.id.tvDigitalGoldTransactionName));
        assertEquals("₹2000.00", text(screen, R.id.tvDigitalGoldTransactionAmount));
        assertEquals("Metal Rate: ₹ 96.00", text(screen, R.id.tvDigitalGoldTransactionRate));

        DigitalGoldTransactionDetailsFragment.newInstance(txn, "").show(host.getSupportFragmentManager(), "details");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View sheet = host.getSupportFragmentManager().findFragmentByTag("details").requireView();
        // The sheet puts a space after the rupee sign, unlike the screen's ₹2000.00.
        assertEquals("₹ 2000.00", text(sheet, R.id.tvDigitalGoldTransactionAmount));
        waitFor("the reason", () -> ((android.widget.TextView) sheet.findViewById(R.id.tvDigitalGoldTransactionReason)).getText().toString().startsWith("Reason - "));
    }
}
