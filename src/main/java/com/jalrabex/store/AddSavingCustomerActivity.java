/*
 * Collects a subscriber's name, mobile, email and referral code for the saving plan given in the
 * Intent, then passes them, with this activity, to PaymentUtils.createSavingOrder. The activity
 * registers itself as both the Razorpay result listener and the Cashfree checkout callback, so
 * either gateway reports its outcome back here. Both success paths show the same success dialog,
 * which cannot be cancelled; the error and failure callbacks do nothing.
 */
package com.jalrabex.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

public class AddSavingCustomerActivity extends BaseActivity implements PaymentResultWithDataListener,
        CFCheckoutResponseCallback {

    Context context;

    String plan_id = "";
    String payment_mode = "Razorpay";

    SessionManager sessionManager;
    ImageView ivSavingPlanAddCustomerBack;
    MaterialButton mbAddSavingCustomerContinue;
    EditText etAddSavingCustomerName, etAddSavingCustomerMobile, etAddSavingCustomerEmail, etAddSavingCustomerReferral;

    /**
     * Filled by checkForm and read by the continue handler, so they hold trimmed input only after
     * a validation pass.
     */
    String name, mobile, email, referral;

    public static void open(Context context,
                            String plan_id
    ) {
        Intent intent = new Intent(context, AddSavingCustomerActivity.class);
        intent.putExtra("plan_id", plan_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_saving_customer);
        // getExtras() is used without a null check, so the screen must be started through open or
        // with some extras present.
        plan_id = getIntent().getExtras().getString("plan_id", "");
        context = AddSavingCustomerActivity.this;
        sessionManager = new SessionManager(context);
        fromXml();
        listener();

        try {
            // Registers for Cashfree results before any payment starts; a failure here is only
            // printed, and the screen still opens.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fromXml() {
        ivSavingPlanAddCustomerBack = findViewById(R.id.ivSavingPlanAddCustomerBack);
        mbAddSavingCustomerContinue = findViewById(R.id.mbAddSavingCustomerContinue);
        etAddSavingCustomerName = findViewById(R.id.etAddSavingCustomerName);
        etAddSavingCustomerMobile = findViewById(R.id.etAddSavingCustomerMobile);
        etAddSavingCustomerEmail = findViewById(R.id.etAddSavingCustomerEmail);
        etAddSavingCustomerReferral = findViewById(R.id.etAddSavingCustomerReferral);
    }

    private void listener() {
        ivSavingPlanAddCustomerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mbAddSavingCustomerContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkForm()) {
                    // The dialog closes as soon as createSavingOrder reports back, and the payment
                    // outcome arrives later through the gateway callbacks below.
                    ProgressDialog dialog = ProgressDialog.show(context, null, "Processing...", false, false);
                    PaymentUtils.createSavingOrder(
                            AddSavingCustomerActivity.this,
                            plan_id,
                            name, mobile, email, referral,
                            new ApiCallBack<Object>() {
                                @Override
                                public void onSuccess(Object result) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onError(String msg) {
                                    dialog.dismiss();
                                }
                            }
                    );
                }
            }
        });
    }

    /**
     * Only the name is required; mobile, email and referral may be empty.
     */
    boolean checkForm() {
        name = etAddSavingCustomerName.getText().toString().trim();
        mobile = etAddSavingCustomerMobile.getText().toString().trim();
        email = etAddSavingCustomerEmail.getText().toString().trim();
        referral = etAddSavingCustomerReferral.getText().toString().trim();

        if (name.isEmpty()) {
            Toast.makeText(this, "Enter Name", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onPaymentSuccess(String id, PaymentData paymentData) {
        Log.e("payment success", new Gson().toJson(paymentData));
        showSubscriptionSuccessDialog();
        Toast.makeText(context, "Payment Successful", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {

    }

    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String s) {

    }

    /**
     * Cashfree success arrives here with a single string, which is only logged before the same
     * dialog and toast are shown.
     */
    @Override
    public void onPaymentVerify(String s) {
        Log.e("payment success", new Gson().toJson(s));
        showSubscriptionSuccessDialog();
        Toast.makeText(context, "Payment Successful", Toast.LENGTH_SHORT).show();
    }

    /**
     * Gateway callbacks can arrive off the main thread or after the screen has closed. The dialog
     * is therefore posted to the UI thread and skipped while the activity is finishing or
     * destroyed, since showing a fragment then would throw.
     */
    void showSubscriptionSuccessDialog() {
        try {

            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    SavingPlanPaymentSuccessFragment fragment =
                            new SavingPlanPaymentSuccessFragment();
                    fragment.setCancelable(false);
                    fragment.show(getSupportFragmentManager(), "saving_plan_payment_success");
                } else {
                    Log.e("DialogFragment", "Activity is not valid.");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
