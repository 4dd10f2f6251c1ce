/*
 * Runs the saving-scheme flows: listing plans and enrolling with a paid first payment, and paying
 * instalments under the KYC, monthly-window and order rules. It also covers the UPI id sheet with
 * copy, and the web payment page through to its success message. Server data is changed with
 * server.edit, and scheme state through the API with call, before a screen loads, so each screen
 * reads the edited state. Lists are laid out by hand with laidOut before rows are read by index.
 * Popups are found in the fragment manager by tag after the main looper is idled.
 */
package com.jalrabex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SavingPlansActivityTest extends FeatureTest {
    /**
     * Measuring with zero specs and laying out a 1000 by 4000 box lets the rows that tests read by
     * index be created without scrolling, so child i is adapter position i.
     */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        return rv;
    }

    /**
     * Size of the data array in the saving accounts list, compared before and after enrolment.
     */
    private int accounts() {
        return ((List<?>) call(Request.Method.GET, "customer-scheme/get_saving_accounts", null).get("data")).size();
    }

    /** The Saving Plans tile lists the plans; a plan's enrolment (name required) pays and opens the account. The terms list. */
    @Test
    public void enrolInPlan() {
        int before = accounts();
        SavingPlansActivity plans = tile("2", SavingPlansActivity.class);
        // The adapter is set only once the plans arrive, so rows are read after the wait.
        waitFor("the plans", () -> plans.rvSavingPlans.getAdapter() != null);
        View first = laidOut(plans.rvSavingPlans).getChildAt(0);
        assertEquals("Gold Saver 2000\n2000 a month for 11 months", text(first, R.id.tvTextRow));
        first.performClick();
        AddSavingCustomerActivity enrol = next(plans, AddSavingCustomerActivity.class);
        // With the name empty, the click must stop at the toast and start no payment.
        enrol.mbAddSavingCustomerContinue.performClick();
        assertEquals("Enter Name", ShadowToast.getTextOfLatestToast());
        ((EditText) enrol.findViewById(R.id.etAddSavingCustomerName)).setText("Asha Rao");
        ((EditText) enrol.findViewById(R.id.etAddSavingCustomerReferral)).setText("S12");
        // The paid answer is set before the click that starts the payment.
        Checkout.answerPaid = true;
        enrol.mbAddSavingCustomerContinue.performClick();
        gatewayPaid("order_stub_1");
        waitFor("the success message", () -> enrol.getSupportFragmentManager().findFragmentByTag("saving_plan_payment_success") != null);
        // One more account shows that the enrolment opened exactly one.
        assertEquals(before + 1, accounts());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The terms screen is started from a plain activity so next can take it from that
        // activity's queue.
        host.startActivity(new android.content.Intent(host, SavingTermsActivity.class));
        SavingTermsActivity terms = next(host, SavingTermsActivity.class);
        waitFor("the terms", () -> terms.rvSavingTerms.getAdapter() != null);
        assertEquals("Redeem only against jewellery.", text(laidOut(terms.rvSavingTerms).getChildAt(1), R.id.tvTextRow));
    }

    private SavingPlanPaymentHistoryActivity history(FragmentActivity host) {
        SavingPlanPaymentHistoryActivity.open(host, "1");
        SavingPlanPaymentHistoryActivity history = next(host, SavingPlanPaymentHistoryActivity.class);
        // Waiting for eleven rows, not just an adapter, makes sure the instalments have loaded
        // before the list is laid out.
        waitFor("the instalments", () -> history.rvSavingPlanPaymentHistory.getAdapter() != null
                && history.rvSavingPlanPaymentHistory.getAdapter().getItemCount() == 11);
        laidOut(history.rvSavingPlanPaymentHistory);
        return history;
    }

    /**
     * Assumes the list was laid out by laidOut without scrolling, so the row index is the
     * instalment's position.
     */
    private static View pay(SavingPlanPaymentHistoryActivity history, int row) {
        return history.rvSavingPlanPaymentHistory.getChildAt(row).findViewById(R.id.mbSavingPaymentHistoryPay);
    }

    /** The alert the row showed last (and closes it). */
    private static String alert(SavingPlanPaymentHistoryActivity history) {
        // Idling runs the pending fragment transaction so the popup can be found. dismissNow
        // removes it at once, so the next click's popup is the one read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PopupFragment popup = (PopupFragment) history.getSupportFragmentManager().findFragmentByTag("popup_fragment");
        String message = popup.requireArguments().getString("message");
        popup.dismissNow();
        return message;
    }

    /**
     * An account's instalments; paying the second asks for KYC first (cwd_kyc 2); after KYC the fourth
     * waits for its pay window (due next month, the account having started two months before this one) and the
     * third for the second; the second pays and shows paid; a paid row opens its details.
     */
    @Test
    public void payInstalment() {
        // The start date is set to the 1st of the month two months back. With today in month M,
        // the start is the 1st of M−2, so rows 0 to 3 fall in M−2, M−1, M and M+1. That puts row 3
        // in next month's window and row 2 in this month's.
        server.edit(d -> d.getAsJsonObject("saving").getAsJsonArray("accounts").get(0).getAsJsonObject()
                .addProperty("sc_start_date", LocalDate.now().withDayOfMonth(1).minusMonths(2).toString()));
        FragmentActivity host = home();
        SavingPlanPaymentHistoryActivity history = history(host);
        // The paid total starts at 2000.00 and should reach 4000.00 once the second instalment is
        // paid below.
        assertEquals("2000.00 /-", text(history, R.id.tvSavingPlanPaymentHistoryWeight));
        pay(history, 1).performClick();
        // Before KYC, the pay click starts the KYC screen instead of a payment.
        assertEquals(KycActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        // KYC is saved through the API, and the history is opened again so it loads the new state.
        call(Request.Method.POST, "customer-scheme/update_customer_kyc", Map.of("pan_no", "ABCDE1234F"));
        SavingPlanPaymentHistoryActivity again = history(host);
        // Row 3 falls in next month, so it gets the pay-window message.
        pay(again, 3).performClick();
        assertEquals("Payments will be enabled on the 1st of every month", alert(again));
        // Row 2 is this month's instalment, but row 1 is still unpaid, so the alert asks for that
        // one first.
        pay(again, 2).performClick();
        assertTrue(alert(again).startsWith("To continue with the current installment"));
        Checkout.answerPaid = true;
        pay(again, 1).performClick();
        gatewayPaid("order_stub_1");
        // The list is laid out again on every check so pay reads the rebound row. Once paid, the
        // button is gone and the total has doubled from 2000 to 4000.
        waitFor("the paid instalment", () -> laidOut(again.rvSavingPlanPaymentHistory) != null && pay(again, 1).getVisibility() == View.GONE
                && text(again, R.id.tvSavingPlanPaymentHistoryWeight).equals("4000.00 /-"));
        // Clicking the paid row itself, not its button, opens the details.
        again.rvSavingPlanPaymentHistory.getChildAt(1).performClick();
        waitFor("the details", () -> again.getSupportFragmentManager().findFragmentByTag("saving_plan_payment_details") != null);
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("saving_plan_payment_details").isAdded());
        // A rotation rebuilds the details of the same instalment.
        SavingPlanPaymentHistoryActivity rotated = AppTest.recreated(again);
        // After recreation, the dialog fragment is found again by the same tag and its rebuilt
        // dialog is checked.
        AlertDialog details = (AlertDialog) ((DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("saving_plan_payment_details")).requireDialog();
        assertTrue(shows(details.getWindow().getDecorView(), "Installment 2"));
    }

    /** When the shop shows its UPI id (cc_show_upi "1"), the history's UPI icon opens a sheet with the id, which copies it. */
    @Test
    public void upiSheet() {
        // Both switches are set before the history opens, so the icon and the id shown come from
        // them.
        server.edit(d -> {
            JsonObject switches = d.getAsJsonObject("saving").getAsJsonObject("switches");
            switches.addProperty("cc_show_upi", "1");
            switches.addProperty("cc_upi_id", "shop@upi");
        });
        SavingPlanPaymentHistoryActivity history = history(home());
        history.ivSavingPlanPaymentHistoryUpi.performClick();
        // Idling runs the click's fragment transaction so the sheet exists before the rotation.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A rotation rebuilds the sheet with the same id.
        SavingPlanPaymentHistoryActivity rotated = AppTest.recreated(history);
        AlertDialog sheet = (AlertDialog) ((DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("saving_plan_upi_id_fragment")).requireDialog();
        assertTrue(shows(sheet.getWindow().getDecorView(), "shop@upi"));
        // The positive button does the copy, and idling lets it finish before the clipboard is
        // read.
        sheet.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("shop@upi", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The OnePay web payment posts the transaction to its page; the success page shows the success message. */
    @Test
    public void onePayToSuccessPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the anonymous callback hand the model back to the test.
        com.jalrabex.store.models.CreateTransactionIdModel[] txn = new com.jalrabex.store.models.CreateTransactionIdModel[1];
        PaymentUtils.createTransactionId(host, "1", "Asha Rao", "9000000001", "asha@example.com", "", new ApiCallBack<com.jalrabex.store.models.CreateTransactionIdModel>() {
            @Override
            public void onSuccess(com.jalrabex.store.models.CreateTransactionIdModel m) { txn[0] = m; }

            @Override
            public void onError(String message) { throw new AssertionError(message); }
        });
        waitFor("the transaction", () -> txn[0] != null);
        assertEquals("txn_id=order_stub_1", txn[0].getPostData());
        OnePayPaymentActivity.open(host, txn[0]);
        org.robolectric.android.controller.ActivityController<OnePayPaymentActivity> controller =
                Robolectric.buildActivity(OnePayPaymentActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        OnePayPaymentActivity page = controller.get();
        android.webkit.WebViewClient client = shadowOf(page.binding.webView).getWebViewClient();
        client.onPageFinished(page.binding.webView, txn[0].url);
        // The gateway's own next page stays in the page; no outside app opens for it.
        android.webkit.WebResourceRequest step = (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{android.webkit.WebResourceRequest.class}, (proxy, method, args) -> android.net.Uri.parse(MyConfig.ONEPAY_URL + "verify"));
        assertFalse(client.shouldOverrideUrlLoading(page.binding.webView, step));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        // Three seconds pass on the main looper after a non-success page to show it posts no
        // success message.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("saving_plan_payment_success"));
        client.onPageFinished(page.binding.webView, MyConfig.ONEPAY_URL + "success");
        // The user sends the app to the background before the message shows; it shows on return.
        controller.pause().saveInstanceState(new android.os.Bundle()).stop();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        controller.start().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After start and resume, the main looper runs the held work, so the success tag should
        // now be present.
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("saving_plan_payment_success") != null);
    }
}
