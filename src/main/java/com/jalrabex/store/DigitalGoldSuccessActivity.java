/*
 * Shows the result of a digital metal purchase. onCreate reads the order id and metal from the
 * launching intent, fetches the purchase details for that order, and setData fills the views once
 * the response arrives. The metal is kept so that leaving this screen reopens the dashboard for
 * the same metal, and so the locker button opens the transaction list filtered to it. The invoice
 * button is wired only after the details load, because its receipt request needs the dcp_id and
 * receipt_id from that response.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.jalrabex.store.databinding.ActivityDigitalGoldSuccessBinding;
import com.jalrabex.store.models.DigitalGoldTransactionFilter;

import java.util.HashMap;
import java.util.Map;

public class DigitalGoldSuccessActivity extends BaseActivity {

    ActivityDigitalGoldSuccessBinding binding;
    Context context;
    String order_id = "";
    String metal = "";

    /**
     * Starts this screen with the two extras that onCreate reads back. FLAG_ACTIVITY_CLEAR_TOP
     * makes Android remove any activities that sit above an existing instance of this screen in
     * the task.
     */
    public static void open(Context context, String order_id, String metal) {
        Intent intent = new Intent(context, DigitalGoldSuccessActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("order_id", order_id);
        intent.putExtra("metal", metal);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen, and then the dashboard for the same
        // metal is started. Both the toolbar arrow and the go-back button call this method, so all
        // of these exits lead to the dashboard.
        super.onBackPressed();
        DigitalGoldDashboardActivity.open(context, metal);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDigitalGoldSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // If an extra is missing, getStringExtra returns null and replaces the empty default, so
        // order_id would be sent as null.
        order_id = getIntent().getStringExtra("order_id");
        metal = getIntent().getStringExtra("metal");
        // Assigned before listener() and getPurchaseDetails(), whose click handlers and callbacks
        // all go through this field.
        context = this;
        listener();
        getPurchaseDetails();
    }

    private void listener() {

        binding.mtDigitalGoldSuccess.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.mbDigitalGoldSuccessHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, ContactUsActivity.class));
            }
        });

        binding.mbDigitalGoldSuccessLocker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Filters the transaction list by the metal taken from the intent, not by the
                // metal in the loaded response.
                DigitalGoldTransactionsActivity.open(context, new DigitalGoldTransactionFilter(metal));
            }
        });

        binding.mbDigitalGoldSuccessGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void getPurchaseDetails() {
        // The order id is the only parameter. A successful response is parsed as
        // DigitalGoldTransaction and passed to setData.
        String url = MyConfig.URL + "customer-digi-gold/get_purchase_details";
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        // On a failed request the error is shown and the views keep their layout defaults.
        new GsonRequest<>(this, Request.Method.GET, url, params, DigitalGoldTransaction.class, new ApiCallBack<DigitalGoldTransaction>() {
            @Override
            public void onSuccess(DigitalGoldTransaction responseText) {
                setData(responseText);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setData(DigitalGoldTransaction model) {
        // The purity must be non-null because toUpperCase is called on it. For example,
        // metal_locked_gram "0.5" with purity "24k" gives "0.5 gm <metal> 24K worth", where the
        // metal text comes from MyConfig.capitalizeWord.
        binding.tvDigitalGoldSuccessWeight.setText(String.format("%s gm %s %s worth", model.metal_locked_gram, MyConfig.capitalizeWord(model.metal), model.purity.toUpperCase()));
        binding.tvDigitalGoldSuccessAmount.setText(String.format("₹ %s", model.total));
        binding.tvDigitalGoldSuccessBalance.setText(String.format("%sg %s (%s)", model.balance, MyConfig.capitalizeWord(model.metal), model.purity.toUpperCase()));
        binding.tvDigitalGoldSuccessOrderId.setText(model.order_id);
        binding.tvDigitalGoldSuccessDate.setText(MyConfig.getTimeInMonth(model.created_at));
        binding.tvDigitalGoldSuccessTransactionId.setText(String.format("Transaction Id #%s", model.transaction_id));

        // Subtotal and total fall back to an empty string, so a missing value shows "₹ " rather
        // than "₹ null". The other amounts go through %s unchanged.
        binding.tvDigitalGoldSuccessPrice.setText(String.format("₹ %s", model.subtotal == null ? "" : model.subtotal));
        binding.tvDigitalGoldSuccessCGST.setText(String.format("₹ %s", model.cgst));
        binding.tvDigitalGoldSuccessSGST.setText(String.format("₹ %s", model.cgst));
        binding.tvDigitalGoldSuccessTotal.setText(String.format("₹ %s", model.total == null ? "" : model.total));

        // Both tax rows are hidden only when cgst is exactly the string "0.00". A value written as
        // "0" or "0.0" keeps them visible.
        binding.flDigitalGoldSuccessCGST.setVisibility(model.cgst.equals("0.00") ? View.GONE : View.VISIBLE);
        binding.flDigitalGoldSuccessSGST.setVisibility(model.cgst.equals("0.00") ? View.GONE : View.VISIBLE);

        // The listener is attached here rather than in listener() because the click needs dcp_id
        // and receipt_id from the loaded model. Until the details arrive, this class sets no
        // listener on the button.
        binding.mbDigitalGoldSuccessInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, receipt_id "42" names the file "receipt_42".
                getReceipt(model.dcp_id, String.format("receipt_%s", model.receipt_id));
            }
        });

    }

    /**
     * The response, parsed as a String, is handed to PrintPdfActivity along with the file name. A
     * failed request only shows a toast.
     */
    private void getReceipt(String dcp_id, String name) {
        String url = MyConfig.URL + "customer-digi-gold/get_receipt_pdf";
        Map<String, String> params = new HashMap<>();
        params.put("dcp_id", dcp_id);
        new GsonRequest<>(this, Request.Method.GET, url, params, String.class, new ApiCallBack<String>() {
            @Override
            public void onSuccess(String responseText) {
                PrintPdfActivity.open(context, responseText, name, 0);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(context, error, Toast.LENGTH_LONG).show();
            }
        });
    }

}
