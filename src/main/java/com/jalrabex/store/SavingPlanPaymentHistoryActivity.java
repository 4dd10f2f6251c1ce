/*
 * Shows the instalment history of one customer saving scheme and lets the customer pay a pending
 * instalment. onCreate reads the scheme id, getData loads the history, and setData fills the
 * header. setData then fetches switches that decide whether the pay button and UPI icon appear,
 * and setRecyclerView builds the list. Tapping a pending row asks
 * PaymentUtils.createSavingHistoryOrder for an order. Success callbacks from both gateways,
 * Razorpay through PaymentResultWithDataListener and Cashfree through CFCheckoutResponseCallback,
 * store the transaction id and call getData again so the list shows the new status.
 */
package com.jalrabex.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.jalrabex.store.models.SavingPaymentHistoryModel;
import com.jalrabex.store.models.SavingPlanPaymentData;
import com.jalrabex.store.models.SavingSwitchModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SavingPlanPaymentHistoryActivity extends BaseActivity implements PaymentResultWithDataListener, CFCheckoutResponseCallback {
    RecyclerView rvSavingPlanPaymentHistory;
    ImageView ivSavingPlanPaymentHistoryBack, ivSavingPaymentHistoryIcon, ivSavingPlanPaymentHistoryUpi;
    TextView tvSavingPlanPaymentHistoryPurity, tvSavingPlanPaymentHistoryWeight, tvSavingPaymentHistoryTitle;
    Context context;
    /**
     * Endpoint for this scheme's payment history; getData queries it with sc_id as a parameter.
     */
    String url = MyConfig.URL + "customer-scheme/get_payment_history";
    SessionManager sessionManager;
    /**
     * Latest history response, replaced on every successful getData and read by setData,
     * setRecyclerView and the pending-row click listener.
     */
    SavingPlanPaymentData data;
    /**
     * sc_id comes from the launching intent, tr_id is set by the gateway success callbacks, and
     * scp_id holds the instalment id of the row last tapped.
     */
    String sc_id = "", tr_id = "", payment_mode="Razorpay", scp_id;

    /**
     * The scheme id is stored under the key "id", which onCreate reads back as sc_id.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, SavingPlanPaymentHistoryActivity.class);
        intent.putExtra("id", id);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_plan_payment_history);

        // If the key is absent, the default makes sc_id an empty string, and that value is still
        // sent to the server.
        sc_id = getIntent().getExtras().getString("id", "");

        context = this;
        sessionManager = new SessionManager(context);

        fromXml();
        listener();

        // The request is asynchronous, so fromXml must run first to bind the views before setData
        // can touch them.
        getData();

        // Registers this activity for Cashfree checkout results so onPaymentVerify and
        // onPaymentFailure arrive here; an exception is only printed, so the screen still opens.
        try {
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fromXml() {
        ivSavingPlanPaymentHistoryBack = findViewById(R.id.ivSavingPlanPaymentHistoryBack);
        rvSavingPlanPaymentHistory = findViewById(R.id.rvSavingPlanPaymentHistory);
        tvSavingPlanPaymentHistoryPurity = findViewById(R.id.tvSavingPlanPaymentHistoryPurity);
        tvSavingPlanPaymentHistoryWeight = findViewById(R.id.tvSavingPlanPaymentHistoryWeight);
        tvSavingPaymentHistoryTitle = findViewById(R.id.tvSavingPaymentHistoryTitle);
        ivSavingPaymentHistoryIcon = findViewById(R.id.ivSavingPaymentHistoryIcon);
        ivSavingPlanPaymentHistoryUpi = findViewById(R.id.ivSavingPlanPaymentHistoryUpi);
    }

    private void listener() {
        ivSavingPlanPaymentHistoryBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Sends a GET with sc_id; on success it stores the response in data and redraws; on error it
     * shows a toast and leaves the screen.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("sc_id", sc_id);

        new GsonRequest<SavingPlanPaymentData>(context, Request.Method.GET, url, map, SavingPlanPaymentData.class, new ApiCallBack<SavingPlanPaymentData>() {
            @Override
            public void onSuccess(SavingPlanPaymentData data) {
                SavingPlanPaymentHistoryActivity.this.data = data;
                setData();
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, "Not found", Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        });
    }

    /**
     * The header depends on showMetalDeposit. Metal schemes show purity and total grams, for
     * example "0 gm" when total_metal is null, and hide purity for silver. Other schemes show the
     * amount paid, for example "0 /-" when total_paid is null.
     */
    private void setData() {
        if (data.saving_plan.showMetalDeposit()) {
            ivSavingPaymentHistoryIcon.setImageResource(R.drawable.gold_brick);
            tvSavingPaymentHistoryTitle.setText("Total metal deposits");
            tvSavingPlanPaymentHistoryPurity.setText(data.saving_plan.sp_purity);
            tvSavingPlanPaymentHistoryWeight.setText(String.format("%s gm", (data.total_metal != null) ? data.total_metal.total : "0"));
            tvSavingPlanPaymentHistoryPurity.setVisibility(data.saving_plan.sp_metal.equalsIgnoreCase("silver") ? View.GONE : View.VISIBLE );
        } else {
            ivSavingPaymentHistoryIcon.setImageResource(R.drawable.rupee_gold_icon);
            tvSavingPaymentHistoryTitle.setText("Total amount");
            tvSavingPlanPaymentHistoryPurity.setText("Paid");
            tvSavingPlanPaymentHistoryWeight.setText(String.format("%s /-", (data.total_paid != null) ? data.total_paid.total : "0"));
        }

        // With no payments the list stays empty and the switches request is never made.
        if(data == null || data.payments.isEmpty()) return;

        // A local url shadows the history endpoint field for this second request.
        String url = MyConfig.URL + "customer-scheme/get_saving_switches";

        new GsonRequest<>(context, Request.Method.GET, url, null, SavingSwitchModel.class, new ApiCallBack<SavingSwitchModel>() {
            @Override
            public void onSuccess(SavingSwitchModel model) {

                // Online payment needs spc_has_online_payment to be "1". has_kyc is compared with
                // Objects.equals, so a null value gives false instead of throwing.
                setRecyclerView(model.spc_has_online_payment.equals("1"), Objects.equals(model.has_kyc, "1"));

                // The UPI icon is shown only when cc_show_upi is "1"; tapping it opens a dialog
                // fragment given cc_upi_id.
                if(model.cc_show_upi.equals("1")){
                    ivSavingPlanPaymentHistoryUpi.setVisibility(View.VISIBLE);

                    ivSavingPlanPaymentHistoryUpi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SavingPlanUpiIdFragment savingPlanUpiIdFragment = new SavingPlanUpiIdFragment(model.cc_upi_id);
                            savingPlanUpiIdFragment.show(getSupportFragmentManager(),"saving_plan_upi_id_fragment");
                        }
                    });

                }else{
                    ivSavingPlanPaymentHistoryUpi.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                // If the switches fail to load, the history still shows, with payment and KYC both
                // treated as off.
                setRecyclerView(false, false);
            }
        });
    }

    /**
     * The pay button is enabled only when online payment is on and sc_status equals "1" in any
     * case. Each call builds a new adapter.
     */
    private void setRecyclerView(boolean onlinePayment, boolean kyc) {
        SavingPlanPaymentHistoryAdapter adapter;
        adapter = new SavingPlanPaymentHistoryAdapter(data.saving_plan.showMetalDeposit(), onlinePayment && data.sc_status.equalsIgnoreCase("1"), data.saving_plan.sp_metal, kyc, new PendingPaymentClickListener() {
            @Override
            public void onClick(SavingPaymentHistoryModel model) {
                // The dialog cannot be cancelled, which blocks further taps until order creation
                // reports success or error.
                ProgressDialog progressDialog = ProgressDialog.show(context, null, "Processing...", false, false);

                // scp_id is kept in a field so the tapped instalment is still known when later
                // callbacks run.
                scp_id =  model.scp_id;
                PaymentUtils.createSavingHistoryOrder(SavingPlanPaymentHistoryActivity.this, data.saving_plan.sp_id, scp_id, new ApiCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(String message) {
                        progressDialog.dismiss();
                    }
                });
            }
        });
        int resId = R.anim.layout_animation_fall_down;
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, resId);

        rvSavingPlanPaymentHistory.setLayoutAnimation(animation);
        rvSavingPlanPaymentHistory.setAdapter(adapter);
        // The list order matters, because the adapter checks the row before each item to see
        // whether it is paid.
        adapter.submitList(data.payments);
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // The Razorpay payment id becomes tr_id, and the reload then picks up the new instalment
        // status.
        tr_id = paymentData.getPaymentId();
        Toast.makeText(context, "Payment Successful", Toast.LENGTH_SHORT).show();
        getData();
    }

    /**
     * A Razorpay error leaves the screen and data unchanged.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {

    }

    @Override
    public void onPaymentVerify(String orderID) {
        // Cashfree reports the order id, which is stored as tr_id before the same reload.
        tr_id = orderID;
        Toast.makeText(context, "Payment Successful", Toast.LENGTH_SHORT).show();
        getData();
    }

    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String s) {

    }
}
