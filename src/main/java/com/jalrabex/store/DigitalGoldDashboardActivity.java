/*
 * Runs the digital gold or silver purchase screen for the metal named in the intent. At start it
 * fetches metal rates, the customer's balance and the purchase settings from the server, and the
 * rate response fills two lists and preselects the first rate. One shared MetalPriceCalculation
 * links the weight and amount fields, so editing either one recomputes the other at the selected
 * rate. The isUpdating flag stops the two watchers from feeding each other. Proceed validates
 * against the settings and the selected rate, checks KYC when the settings require it, then
 * creates an order. Razorpay and Cashfree result callbacks open the success screen or show an
 * error.
 */
package com.jalrabex.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.jalrabex.store.models.DigitalGoldBalanceResponse;
import com.jalrabex.store.models.DigitalGoldSettings;
import com.jalrabex.store.models.DigitalGoldTransactionFilter;
import com.jalrabex.store.models.MetalPriceCalculation;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements both Razorpay's and Cashfree's result interfaces, so either gateway's checkout can
 * report back to this screen.
 */
public class DigitalGoldDashboardActivity extends BaseActivity implements PaymentResultWithDataListener, CFCheckoutResponseCallback {
    Context context;
    RecyclerView rvDigitalGoldMetalRate, rvDigitalGoldCheckableMetalRate;
    EditText etDigitalGoldAmount, etDigitalGoldWeight;
    MaterialButton mbDigitalGoldTransactions, mbDigitalGoldProceed, mbDigitalGoldBalanceExpand, mbDigitalGoldRedeem, mbDigitalGoldFaq, mbDigitalGoldTerms;
    RecyclerView rvDigitalGoldBalance;
    MaterialToolbar mtDigitalGoldDashboard;
    TextView tvDigitalGoldDashboardNoBalance, tvDigitalGoldDashboardSelectedRate, tvDigitalGoldGst, tvDigitalGoldGstSubtitle;
    LinearLayout llDigitalGoldRate, llDigitalGoldQuickBuy;
    /**
     * Stays null until the settings request succeeds. checkForm refuses to proceed while it is
     * null, which also protects the need_kyc and has_kyc reads in the proceed handler.
     */
    DigitalGoldSettings digitalGoldSettings;
    /**
     * This is the rate used for the order's metal and purity and for the weight limit. It starts
     * as the first fetched rate and becomes any rate tapped in the checkable list. It stays null
     * when no rates are returned.
     */
    DigitalMetalRate selectedRate;
    private final String url = MyConfig.URL + "customer-digi-gold/get_metal_rates";
    private final String urlBalance = MyConfig.URL + "customer-digi-gold/get_current_balance";
    /**
     * One calculator is shared by both text watchers, the rate picker, validation and order
     * creation, so they all work from the same rate, weight and amount.
     */
    MetalPriceCalculation calculation = new MetalPriceCalculation();
    /**
     * Set while a field is being written by the code itself rather than typed by the user. Each
     * watcher clears it after handling a change.
     */
    boolean isUpdating = false;

    String metal = "";
    Float amount = 0f;

    /**
     * Only logged-in users reach the screen; everyone else is sent to the login page.
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of this screen in
     * the task.
     */
    public static void open(Context context, String metal) {
        Intent in = new Intent(context, DigitalGoldDashboardActivity.class);
        in.putExtra("metal", metal);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (new SessionManager(context).isLoggedIn()) {
            context.startActivity(in);
        } else
            AppConfig.openLoginPage(context, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground, for example after the KYC
        // screen. This refetches the balance and settings, so has_kyc reflects data the user just
        // added.
        getCurrentBalance();
        getDigiSettings();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_gold_dashboard);
        // Read before listener() and the requests run, because they use it for the toolbar title,
        // the GST subtitle flow and the metal query parameter.
        metal = getIntent().getStringExtra("metal");
        context = this;
        calculation.setGst(this);
        fromXml();
        listener();
        getCurrentBalance();
        getData();
        getDigiSettings();
        try {
            // Registers this activity for Cashfree checkout results. An exception here is only
            // printed, and the screen still finishes opening.
            CFPaymentGatewayService gatewayService = CFPaymentGatewayService.getInstance();
            gatewayService.setCheckoutCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fromXml() {
        rvDigitalGoldMetalRate = findViewById(R.id.rvDigitalGoldMetalRate);
        rvDigitalGoldCheckableMetalRate = findViewById(R.id.rvDigitalGoldCheckableMetalRate);
        etDigitalGoldAmount = findViewById(R.id.etDigitalGoldAmount);
        etDigitalGoldWeight = findViewById(R.id.etDigitalGoldWeight);
        mbDigitalGoldTransactions = findViewById(R.id.mbDigitalGoldTransactions);
        rvDigitalGoldBalance = findViewById(R.id.rvDigitalGoldBalance);
        mbDigitalGoldProceed = findViewById(R.id.mbDigitalGoldProceed);
        mbDigitalGoldBalanceExpand = findViewById(R.id.mbDigitalGoldBalanceExpand);
        mtDigitalGoldDashboard = findViewById(R.id.mtDigitalGoldDashboard);
        tvDigitalGoldDashboardNoBalance = findViewById(R.id.tvDigitalGoldDashboardNoBalance);
        mbDigitalGoldRedeem = findViewById(R.id.mbDigitalGoldRedeem);
        mbDigitalGoldFaq = findViewById(R.id.mbDigitalGoldFaq);
        llDigitalGoldRate = findViewById(R.id.llDigitalGoldRate);
        llDigitalGoldQuickBuy = findViewById(R.id.llDigitalGoldQuickBuy);
        tvDigitalGoldDashboardSelectedRate = findViewById(R.id.tvDigitalGoldDashboardSelectedRate);
        tvDigitalGoldGst = findViewById(R.id.tvDigitalGoldGst);
        tvDigitalGoldGstSubtitle = findViewById(R.id.tvDigitalGoldGstSubtitle);
        mbDigitalGoldTerms = findViewById(R.id.mbDigitalGoldTerms);
    }

    private void listener() {
        mtDigitalGoldDashboard.setTitle(metal.equalsIgnoreCase("gold") ? "Advance Digi Gold" : "Advance Digi Silver");
        // When the cwd_receipt_gst switch is "1", the subtitle leaves GST out and the separate GST
        // line is shown. For any other value, the GST line is hidden.
        boolean hideGst = new SessionManager(context).getSettings().switches.cwd_receipt_gst.equals("1");
        String title = hideGst ? "Value added will be applicable" : "Value added & GST will be applicable";
        tvDigitalGoldGstSubtitle.setText(title);
        mtDigitalGoldDashboard.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvDigitalGoldGst.setVisibility(new SessionManager(context).getSettings().switches.cwd_receipt_gst.equals("1") ? View.VISIBLE : View.GONE);
        // The two watchers update each other's field; isUpdating marks a change written by a watcher
        TextWatcher watcherWeight = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isUpdating) {
                    isUpdating = true;
                    // An empty weight field is passed to the calculator as "0" rather than as an
                    // empty string.
                    calculation.setWeight(s.length() > 0 ? s.toString() : "0");
                    // Writing the amount field fires watcherAmount at once. That watcher sees
                    // isUpdating set, skips its work and clears the flag, so the recalculation
                    // stops after one step. The GST and button text below still come from this
                    // watcher.
                    etDigitalGoldAmount.setText(calculation.getAmount());
                    tvDigitalGoldGst.setText(calculation.getGst());
                    mbDigitalGoldProceed.setText("Proceed to pay ₹" + calculation.getAmount());
                }
                // Cleared afterwards so the next change to either field counts as a user edit.
                isUpdating = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        TextWatcher watcherAmount = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isUpdating) {
                    isUpdating = true;
                    // An empty amount field is passed to the calculator as "0", the same way the
                    // weight watcher handles an empty weight.
                    calculation.setAmount(s.length() > 0 ? s.toString() : "0");
                    etDigitalGoldWeight.setText(calculation.getWeight());
                    tvDigitalGoldGst.setText(calculation.getGst());
                    // If the calculator gives an empty amount, the button label drops the rupee
                    // figure instead of showing a bare "₹".
                    if (calculation.getAmount().isEmpty())
                        mbDigitalGoldProceed.setText("Proceed to pay");
                    else
                        mbDigitalGoldProceed.setText("Proceed to pay ₹" + calculation.getAmount());
                }
                // Cleared here so the next change to either field counts as a user edit.
                isUpdating = false;
             }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The watchers are attached only after the layout is bound. Text set on the fields later,
        // by getData or the rate picker, goes through them.
        etDigitalGoldWeight.addTextChangedListener(watcherWeight);
        etDigitalGoldAmount.addTextChangedListener(watcherAmount);
        mbDigitalGoldTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DigitalGoldTransactionsActivity.open(context,new DigitalGoldTransactionFilter(metal));
            }
        });
        mbDigitalGoldBalanceExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the balance list open or closed. The button itself is shown only when
                // the balance response has entries.
                rvDigitalGoldBalance.setVisibility(rvDigitalGoldBalance.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        mbDigitalGoldProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkForm runs first, so digitalGoldSettings is known to be non-null before its
                // KYC flags are read. If need_kyc is "1" and has_kyc is not "1", the user goes to
                // KycActivity, and onResume refetches the settings when they return.
                if (checkForm()) {
                        if (digitalGoldSettings.need_kyc.equalsIgnoreCase("1")) {
                            if (digitalGoldSettings.has_kyc.equalsIgnoreCase("1")) {
                                startPayment();
                            } else {
                                Toast.makeText(context, "Add KYC data to continue", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(context, KycActivity.class));
                            }
                        } else {
                            startPayment();
                        }
                }
            }
        });
        mbDigitalGoldRedeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ContactUsActivity.class));
            }
        });
        mbDigitalGoldFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, FaqActivity.class));
            }
        });
        mbDigitalGoldTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DigitalGoldTermsActivity.open(context, "1");
            }
        });
    }

    private void startPayment() {
        ProgressDialog dialog = ProgressDialog.show(context, null, "Processing...", false, false);
        // Sends the calculated amount as an integer string, with the selected rate's metal and
        // purity. The dialog covers only this order request and closes on success or error. This
        // activity is passed in, and it implements the gateway result callbacks at the end of the
        // class.
        PaymentUtils.createDigiGoldOrder(this, calculation.getAmountIntString(), selectedRate.metal, selectedRate.purity, new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                dialog.dismiss();
            }

            @Override
            public void onError(String message) {
                dialog.dismiss();
            }
        });
    }

    private void getData() {
        // Two adapters show the same rate list. One is a read-only display with no click listener;
        // the other is a checkable picker that sets the selected rate.
        DigitalMetalRateAdapter adapter = new DigitalMetalRateAdapter(DigitalMetalRateViewType.DIGI_GOLD, null);
        rvDigitalGoldMetalRate.setAdapter(adapter);
        DigitalMetalRateAdapter adapterCheck = new DigitalMetalRateAdapter(DigitalMetalRateViewType.CHECKABLE, new DigitalMetalRateClickListener() {
            @Override
            public void onClick(int position, DigitalMetalRate data) {
                // Picking a rate writes the weight field without setting isUpdating. The weight
                // watcher then recomputes the amount at the new rate while the entered weight
                // stays the same.
                selectedRate = data;
                calculation.setRate(data.rate);
                tvDigitalGoldDashboardSelectedRate.setText("₹ " + data.rate + " /gm");
                etDigitalGoldWeight.setText(calculation.getWeight());
            }
        });
        rvDigitalGoldCheckableMetalRate.setAdapter(adapterCheck);
        Map<String, String> params = new HashMap<>();
        params.put("metal", metal);
        new GsonRequest<>(this, Request.Method.GET, url, params, DigitalMetalRateResponse.class, new ApiCallBack<DigitalMetalRateResponse>() {
            @Override
            public void onSuccess(DigitalMetalRateResponse response) {
                // The first rate is preselected and the buy controls are shown only when rates
                // come back. An empty list hides those controls and leaves selectedRate unset, so
                // checkForm's null check blocks payment.
                if (!response.data.isEmpty()) {
                    selectedRate = response.data.get(0);
                    // isChecked is set on the same object given to both adapters, so the picker
                    // shows the preselected rate as checked.
                    response.data.get(0).isChecked = true;
                    calculation.setRate(response.data.get(0).rate);
                    tvDigitalGoldDashboardSelectedRate.setText("₹ " + response.data.get(0).rate + " /gm");
                    // Marked as the program's own write, so the weight watcher leaves the amount field empty.
                    isUpdating = true;
                    etDigitalGoldWeight.setText(calculation.getWeight());
                    llDigitalGoldQuickBuy.setVisibility(View.VISIBLE);
                    llDigitalGoldRate.setVisibility(View.VISIBLE);
                    mbDigitalGoldProceed.setVisibility(View.VISIBLE);
                } else {
                    llDigitalGoldQuickBuy.setVisibility(View.GONE);
                    llDigitalGoldRate.setVisibility(View.GONE);
                    mbDigitalGoldProceed.setVisibility(View.GONE);
                }
                // Both lists are submitted whether or not the data is empty, so an empty response
                // clears any rates shown before.
                adapter.submitList(response.data);
                adapterCheck.submitList(response.data);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private void getCurrentBalance() {
        // A fresh adapter is attached on every call, and onResume calls this too. Each refresh
        // therefore starts from an empty list until its response arrives.
        DigitalGoldBalanceAdapter adapter = new DigitalGoldBalanceAdapter();
        rvDigitalGoldBalance.setAdapter(adapter);
        Map<String, String> params = new HashMap<>();
        params.put("metal", metal);
        new GsonRequest<>(this, Request.Method.GET, urlBalance, params, DigitalGoldBalanceResponse.class, new ApiCallBack<DigitalGoldBalanceResponse>() {
            @Override
            public void onSuccess(DigitalGoldBalanceResponse response) {
                adapter.submitList(response.data);
                // An empty balance shows the no-balance text and hides the expand button, so the
                // empty list cannot be opened.
                tvDigitalGoldDashboardNoBalance.setVisibility(response.data.isEmpty() ? View.VISIBLE : View.GONE);
                mbDigitalGoldBalanceExpand.setVisibility(response.data.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private void getDigiSettings() {
        String url = MyConfig.URL + "customer-digi-gold/get_digi_settings";
        // Sent with no parameters, unlike the rate and balance requests, which are scoped to the
        // metal. Errors are ignored, so digitalGoldSettings keeps its last value, or null.
        new GsonRequest<>(this, Request.Method.GET, url, null, DigitalGoldSettings.class, new ApiCallBack<DigitalGoldSettings>() {
            @Override
            public void onSuccess(DigitalGoldSettings response) {
                digitalGoldSettings = response;
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Returns true only when a rate and settings are loaded, the calculated amount lies within
     * min_amount and max_amount, and the calculated weight does not exceed the selected rate's
     * weight. The checks run in that order, and the first one that fails shows its toast and
     * returns false.
     */
    private boolean checkForm() {
        if (selectedRate == null) {
            Toast.makeText(context, "Currently not available", Toast.LENGTH_SHORT).show();
            return false;
        } else if (digitalGoldSettings == null) {
            Toast.makeText(context, "Currently not available contact to shop", Toast.LENGTH_SHORT).show();
            return false;
        }
        try {
            amount = etDigitalGoldAmount.getText().toString().trim().isEmpty() ? 0f : Float.parseFloat(etDigitalGoldAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = 0f;
        }
        // Uses the calculator's amount, not the parsed field value above. The comparisons are
        // strict, so the limits themselves pass. With min_amount "100" and max_amount "50000",
        // amounts of 100 and 50000 are accepted and 99.5 is rejected.
        if (calculation.getAmountFloat() < Float.parseFloat(digitalGoldSettings.min_amount)) {
            Toast.makeText(context, "amount should be greater than " + digitalGoldSettings.min_amount, Toast.LENGTH_SHORT).show();
            return false;
        } else if (calculation.getAmountFloat() > Float.parseFloat(digitalGoldSettings.max_amount)) {
            Toast.makeText(context, "amount should be lesser than " + digitalGoldSettings.max_amount, Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (calculation.getWeightFloat() > Float.parseFloat(selectedRate.weight)) {
            Toast.makeText(context, "weight should be less than " + selectedRate.weight, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * On Razorpay success, opens the success screen with the gateway's order id and the current
     * metal.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
        DigitalGoldSuccessActivity.open(context, paymentData.getOrderId(), metal);
    }

    /**
     * A Razorpay failure only shows a toast. The entered amount and weight stay in place, so
     * Proceed can be pressed again.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
    }

    /**
     * Cashfree's verified result takes the same path as Razorpay success, using the order id
     * Cashfree returns.
     */
    @Override
    public void onPaymentVerify(String orderId) {
        Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
        DigitalGoldSuccessActivity.open(context, orderId, metal);
    }

    /**
     * A Cashfree failure, like a Razorpay one, only shows a toast and leaves the form as it was.
     */
    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String s) {
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
    }
}
