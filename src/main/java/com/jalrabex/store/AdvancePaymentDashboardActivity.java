/*
 * Runs the advance payment screen for a logged-in customer: it shows the current balance, reads an
 * amount, checks it against limits fetched from the server and asks for a payment order, then
 * opens the success screen when Razorpay or Cashfree reports a success. onCreate binds the views
 * and wires the buttons, then sends the balance and settings requests side by side, and neither
 * waits for the other. checkForm writes the trimmed input into amount, which startPayment then
 * sends, so the check has to run first. Payment results reach this activity because it implements
 * the Razorpay listener and registers itself with the Cashfree service.
 */
package com.jalrabex.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.jalrabex.store.models.AdvancePaymentBalanceResponse;
import com.jalrabex.store.models.AdvancePaymentTransactionsFilter;
import com.jalrabex.store.models.DigitalGoldSettings;

public class AdvancePaymentDashboardActivity extends BaseActivity implements PaymentResultWithDataListener, CFCheckoutResponseCallback {

    MaterialToolbar mtAdvancePaymentDashboard;
    TextView tvAdvancePaymentBalance;
    MaterialButton mbAdvancePaymentTransactions;
    MaterialButton mbAdvancePaymentTerms;
    MaterialButton mbAdvancePaymentRedeem;
    EditText etDigitalGoldAmount;
    MaterialButton mbDigitalGoldProceed;

    private final String urlBalance = MyConfig.URL + "customer-adv-payment/get_current_balance";

    /**
     * Set by checkForm to the trimmed input whether or not the input passes; startPayment reads it
     * only after a passing check, so "0" is just the value before any check.
     */
    String amount = "0";
    /**
     * Null until getDigiSettings succeeds; checkForm checks min_amount and max_amount only once it
     * is set (the server checks them too).
     */
    DigitalGoldSettings digitalGoldSettings;

    /**
     * The dashboard opens only for a logged-in session; otherwise the login page opens, which
     * happens only when context is an Activity. FLAG_ACTIVITY_CLEAR_TOP clears whatever sits above
     * an existing dashboard in the task, and the success screen relies on this when it returns
     * here.
     */
    public static void open(Context context){
        Intent intent = new Intent(context, AdvancePaymentDashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (new SessionManager(context).isLoggedIn())
            context.startActivity(intent);
        else
            AppConfig.openLoginPage(context, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_payment_dashboard);

        // The views must be looked up before listener() runs, because every listener is set on
        // those fields.
        fromXml();
        listener();

        getCurrentBalance();
        getDigiSettings();

        // Registering this activity as the Cashfree checkout callback is what lets onPaymentVerify
        // and onPaymentFailure reach it; an exception from the SDK is printed and the screen
        // carries on without that callback.
        try {
            CFPaymentGatewayService cfPaymentGatewayService = CFPaymentGatewayService.getInstance();
            cfPaymentGatewayService.setCheckoutCallback(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //views
    private void fromXml() {
        mtAdvancePaymentDashboard = findViewById(R.id.mtAdvancePaymentDashboard);
        tvAdvancePaymentBalance = findViewById(R.id.tvAdvancePaymentBalance);
        mbAdvancePaymentTransactions = findViewById(R.id.mbAdvancePaymentTransactions);
        mbAdvancePaymentTerms = findViewById(R.id.mbAdvancePaymentTerms);
        mbAdvancePaymentRedeem = findViewById(R.id.mbAdvancePaymentRedeem);
        etDigitalGoldAmount = findViewById(R.id.etDigitalGoldAmount);
        mbDigitalGoldProceed = findViewById(R.id.mbDigitalGoldProceed);
    }

    private void listener() {
        mtAdvancePaymentDashboard.setNavigationOnClickListener(view -> onBackPressed());

        //transactions
        mbAdvancePaymentTransactions.setOnClickListener(view -> AdvancePaymentTransactionsActivity.open(context, new AdvancePaymentTransactionsFilter()));

        //terms
        mbAdvancePaymentTerms.setOnClickListener(view -> DigitalGoldTermsActivity.open(context, "2"));

        mbAdvancePaymentRedeem.setOnClickListener(view -> startActivity(new Intent(context, ContactUsActivity.class)));

        mbDigitalGoldProceed.setOnClickListener(view -> {
            if (checkForm())
                startPayment();
        });
    }

    //api - get current balance
    private void getCurrentBalance() {
        new GsonRequest<>(
                this,
                Request.Method.GET,
                urlBalance, null, AdvancePaymentBalanceResponse.class,
                new ApiCallBack<AdvancePaymentBalanceResponse>() {

                    @Override
                    public void onSuccess(AdvancePaymentBalanceResponse response) {
                        // Only the first entry is shown, with a rupee sign; an empty list leaves
                        // the balance text as the layout set it.
                        if (!response.data.isEmpty())
                            tvAdvancePaymentBalance.setText("₹" + response.data.get(0).total_amount);
                    }

                    // Failures are ignored, so the balance keeps its layout value.
                    @Override
                    public void onError(String errors) {

                    }
                });
    }

    //form
    private boolean checkForm() {
        amount = etDigitalGoldAmount.getText().toString().trim();

        if (amount.isEmpty()) {
            Toast.makeText(context, "Amount should not be empty", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The empty branch can't be reached after the check above. Non-numeric input such as
        // "1,000" is rejected with a message.
        float am;
        try {
            am = amount.isEmpty() ? 0 : Float.parseFloat(amount);
        } catch (NumberFormatException e) {
            Toast.makeText(context, "Please enter a valid amount", Toast.LENGTH_SHORT).show();
            return false;
        }

        // With min_amount "100" and max_amount "50000", an input of "99.5" fails here, "75000"
        // fails the next check and "500" passes both. Before the settings arrive, both checks are
        // skipped and any number is accepted.
        if (digitalGoldSettings != null && am < Float.parseFloat(digitalGoldSettings.min_amount)) {
            Toast.makeText(context, "amount should be greater than " + digitalGoldSettings.min_amount, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (digitalGoldSettings != null && am > Float.parseFloat(digitalGoldSettings.max_amount)) {
            Toast.makeText(context, "amount should be lesser than " + digitalGoldSettings.max_amount, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    //payment start
    private void startPayment(){
        // The user can't cancel the dialog, so it stays until createAdvancePaymentOrder calls
        // back; both outcomes dismiss it.
        ProgressDialog progressDialog = ProgressDialog.show(context, null, "Processing...", false, false);
        PaymentUtils.createAdvancePaymentOrder(this, amount, new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object order) {
                progressDialog.dismiss();
            }

            @Override
            public void onError(String errors) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * This is Razorpay's success callback; the order id from its PaymentData is what the success
     * screen uses to look up the purchase.
     */
    @Override
    public void onPaymentSuccess(String keys, PaymentData data) {
        Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
        AdvancePaymentSuccessActivity.open(context, data.getOrderId());
    }

    /**
     * A Razorpay failure only shows a toast, and the user stays on this screen with the form as it
     * was.
     */
    @Override
    public void onPaymentError(int code, String keys, PaymentData data) {
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
    }

    //api - get digi gold settings
    private void getDigiSettings() {
        String url = MyConfig.URL + "customer-digi-gold/get_digi_settings";
        new GsonRequest<>(
                this,
                Request.Method.GET,
                url, null, DigitalGoldSettings.class,
                new ApiCallBack<DigitalGoldSettings>() {

                    @Override
                    public void onSuccess(DigitalGoldSettings model) {
                        // The settings are stored for checkForm; an error leaves this null, which
                        // turns the limit checks off.
                        digitalGoldSettings = model;
                    }

                    @Override
                    public void onError(String errors) {

                    }
                });
    }

    /**
     * This is Cashfree's success callback; the string it passes goes to the success screen as the
     * order id, the role data.getOrderId() plays for Razorpay.
     */
    @Override
    public void onPaymentVerify(String keys) {
        Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
        AdvancePaymentSuccessActivity.open(context, keys);
    }

    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String keys) {
        // A Cashfree failure only shows a toast and leaves the form as it was.
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
    }
}
