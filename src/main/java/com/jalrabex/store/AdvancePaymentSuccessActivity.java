/*
 * Shows the result of one advance payment, found by the order id passed in the intent. onCreate
 * reads the id, wires the buttons and asks the server for the purchase details. When they arrive,
 * setData fills the views and only then attaches the invoice button, which fetches a receipt key
 * and opens it in PrintPdfActivity. Leaving by back or by the go-back button returns to the
 * dashboard.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.jalrabex.store.databinding.ActivityAdvancePaymentSuccessBinding;
import com.jalrabex.store.models.AdvancePaymentTransaction;
import com.jalrabex.store.models.AdvancePaymentTransactionsFilter;

import java.util.HashMap;
import java.util.Map;

public class AdvancePaymentSuccessActivity extends BaseActivity {

    /**
     * This activity has its own context field, set in onCreate; onBackPressed and the request
     * callbacks use it.
     */
    Context context;

    String order_id = "";

    ActivityAdvancePaymentSuccessBinding binding;

    //open
    public static void open(Context context, String  order_id) {
        // CLEAR_TOP removes any activities above an existing success screen in the task, and the
        // order id travels in the extras under "order_id".
        Intent intent = new Intent(context, AdvancePaymentSuccessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first, then the dashboard opens; its CLEAR_TOP flag keeps a
        // second dashboard from stacking on the first.
        super.onBackPressed();
        AdvancePaymentDashboardActivity.open(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAdvancePaymentSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getStringExtra gives null when the extra is absent, and that null is what goes into the
        // request body.
        order_id = getIntent().getStringExtra("order_id");
        context = this;

        listener();
        getPurchaseDetails();
    }

    private void listener() {
        binding.mtDigitalGoldSuccess.setNavigationOnClickListener(view -> onBackPressed());

        binding.mbDigitalGoldSuccessHelp.setOnClickListener(view -> {
            startActivity(new Intent(context, ContactUsActivity.class));
        });

        binding.mbDigitalGoldSuccessLocker.setOnClickListener(view -> AdvancePaymentTransactionsActivity.open(context, new AdvancePaymentTransactionsFilter()));

        binding.mbDigitalGoldSuccessGoBack.setOnClickListener(view -> onBackPressed());
    }

    //api - get purchase details
    private void getPurchaseDetails() {
        String url = MyConfig.URL + "customer-adv-payment/get_purchase_details";
        Map<String, String> body = new HashMap<>();
        body.put("order_id", order_id);
        new GsonRequest<>(
                this,
                Request.Method.GET,
                url, body, AdvancePaymentTransaction.class,
                new ApiCallBack<AdvancePaymentTransaction>() {

                    @Override
                    public void onSuccess(AdvancePaymentTransaction model) {
                        setData(model);
                    }

                    @Override
                    public void onError(String errors) {
                        // Errors from this request and from the receipt request are shown as a
                        // long toast with the text the server returned.
                        Toast.makeText(context, errors, Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void setData(AdvancePaymentTransaction model){
        binding.tvDigitalGoldSuccessAmount.setText(String.format("₹ %s", model.total));
        binding.tvDigitalGoldSuccessBalance.setText(String.format("₹ %s", model.balance));
        binding.tvDigitalGoldSuccessOrderId.setText(model.order_id);
        binding.tvDigitalGoldSuccessDate.setText(MyConfig.getTimeInMonth(model.created_at));
        binding.tvDigitalGoldSuccessTransactionId.setText(String.format("Transaction Id #%s", model.transaction_id));
        // Only the total line guards against a null total, showing the rupee sign with nothing
        // after it.
        binding.tvDigitalGoldSuccessTotal.setText(String.format("₹ %s", model.total == null ? "" : model.total));

        // The listener is set only once the details have loaded, so a tap before then does
        // nothing.
        binding.mbDigitalGoldSuccessInvoice.setOnClickListener(view -> {
            // Named by the receipt id, as the digital gold receipt is.
            getReceipt(model.dcp_id, String.format("receipt_%s", model.receipt_id));
        });
    }

    //api - receipt
    private void getReceipt(String dcp_id, String title) {
        String url = MyConfig.URL + "customer-adv-payment/get_receipt_pdf";
        Map<String, String> body = new HashMap<>();
        body.put("dcp_id", dcp_id);
        new GsonRequest<>(
                this,
                Request.Method.GET,
                url, body, String.class,
                new ApiCallBack<String>() {

                    @Override
                    public void onSuccess(String key) {
                        // The string the server returns goes to PrintPdfActivity as its key, along
                        // with the receipt title.
                        PrintPdfActivity.open(context, key, title, 0);
                    }

                    @Override
                    public void onError(String errors) {
                        Toast.makeText(context, errors, Toast.LENGTH_LONG).show();
                    }
                });
    }

}
