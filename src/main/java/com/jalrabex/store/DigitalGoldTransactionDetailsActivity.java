/*
 * Shows one digital metal transaction by id. onCreate reads the id extra, binds the views, wires
 * the buttons and requests the details, and setData fills the views from the response using the
 * model's derived name, weight and icon. The same id is sent as payment_id for the details and as
 * dcp_id for the receipt, and the receipt response opens the PDF screen. The call and chat buttons
 * hand off to AppConfig helpers, and a failed request shows a toast.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.Map;

public class DigitalGoldTransactionDetailsActivity extends BaseActivity {

    ImageView ivDigitalGoldTransactionIcon;
    MaterialButton mbDigitalGoldTransactionCall, mbDigitalGoldTransactionChat, mbDigitalGoldTransactionInvoice;
    MaterialToolbar mtDigitalGoldTransactionDetails;
    TextView tvDigitalGoldTransactionAmount, tvDigitalGoldTransactionId;
    TextView tvDigitalGoldTransactionIdGold, tvDigitalGoldTransactionMethod, tvDigitalGoldTransactionName;
    TextView tvDigitalGoldTransactionPlacedTime, tvDigitalGoldTransactionPurchaseTime, tvDigitalGoldTransactionRate;
    TextView tvDigitalGoldTransactionSuccessTime, tvDigitalGoldTransactionWeight;
    String id = "";

    /**
     * The id becomes payment_id in the details request and dcp_id in the receipt request.
     */
    public static void open(Context context, String id) {
        Intent intent = new Intent(context, DigitalGoldTransactionDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Initialised together with the instance from MyConfig.URL, before onCreate runs.
     */
    private final String url = MyConfig.URL + "customer-digi-gold/get_transaction_details";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_gold_transaction_details);
        // Must be read before listener() and getData(), which both use it. If the extra is
        // missing, it becomes null.
        id = getIntent().getStringExtra("id");
        fromXml();
        listener();
        getData();
    }

    private void fromXml() {
        mtDigitalGoldTransactionDetails = findViewById(R.id.mtDigitalGoldTransactionDetails);
        ivDigitalGoldTransactionIcon = findViewById(R.id.ivDigitalGoldTransactionIcon);
        tvDigitalGoldTransactionName = findViewById(R.id.tvDigitalGoldTransactionName);
        tvDigitalGoldTransactionWeight = findViewById(R.id.tvDigitalGoldTransactionWeight);
        tvDigitalGoldTransactionAmount = findViewById(R.id.tvDigitalGoldTransactionAmount);
        mbDigitalGoldTransactionInvoice = findViewById(R.id.mbDigitalGoldTransactionInvoice);
        tvDigitalGoldTransactionIdGold = findViewById(R.id.tvDigitalGoldTransactionIdGold);
        tvDigitalGoldTransactionMethod = findViewById(R.id.tvDigitalGoldTransactionMethod);
        mbDigitalGoldTransactionCall = findViewById(R.id.mbDigitalGoldTransactionCall);
        mbDigitalGoldTransactionChat = findViewById(R.id.mbDigitalGoldTransactionChat);
        tvDigitalGoldTransactionId = findViewById(R.id.tvDigitalGoldTransactionId);
        tvDigitalGoldTransactionSuccessTime = findViewById(R.id.tvDigitalGoldTransactionSuccessTime);
        tvDigitalGoldTransactionPlacedTime = findViewById(R.id.tvDigitalGoldTransactionPlacedTime);
        tvDigitalGoldTransactionPurchaseTime = findViewById(R.id.tvDigitalGoldTransactionPurchaseTime);
        tvDigitalGoldTransactionRate = findViewById(R.id.tvDigitalGoldTransactionRate);
    }

    private void listener() {

        mtDigitalGoldTransactionDetails.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mbDigitalGoldTransactionChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes an empty message to the chat helper.
                AppConfig.chatOnWhatsApp(DigitalGoldTransactionDetailsActivity.this, "");
            }
        });

        mbDigitalGoldTransactionCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.callCustomerCare(DigitalGoldTransactionDetailsActivity.this);
            }
        });

        mbDigitalGoldTransactionInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receipt uses the intent id instead of fields from the response, so this
                // button works before the details load. For example, id "123" requests dcp_id
                // "123" and names the file "123_receipt".
                getReceipt(id, id + "_receipt");
            }
        });

    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // The id from the intent is sent as payment_id.
        params.put("payment_id", id);
        new GsonRequest<>(this, Request.Method.GET, url, params, DigitalGoldTransaction.class, new ApiCallBack<DigitalGoldTransaction>() {
            @Override
            public void onSuccess(DigitalGoldTransaction responseText) {
                setData(responseText);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(DigitalGoldTransactionDetailsActivity.this, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the same receipt request as the success screen. The String response and the name are
     * passed to PrintPdfActivity.
     */
    private void getReceipt(String dcp_id, String name) {
        String url = MyConfig.URL + "customer-digi-gold/get_receipt_pdf";
        Map<String, String> params = new HashMap<>();
        params.put("dcp_id", dcp_id);
        new GsonRequest<>(this, Request.Method.GET, url, params, String.class, new ApiCallBack<String>() {
            @Override
            public void onSuccess(String responseText) {
                PrintPdfActivity.open(DigitalGoldTransactionDetailsActivity.this, responseText, name, 0);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(DigitalGoldTransactionDetailsActivity.this, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setData(DigitalGoldTransaction transaction) {
        // getIcon, getName and getWeight require type, metal and purity to be non-null in the
        // response.
        ivDigitalGoldTransactionIcon.setImageDrawable(transaction.getIcon(this));
        tvDigitalGoldTransactionName.setText(transaction.getName());
        // The amount is written directly after the rupee sign with no space, so a total of "500"
        // shows as "₹500".
        tvDigitalGoldTransactionAmount.setText("₹" + transaction.total);
        tvDigitalGoldTransactionWeight.setText(transaction.getWeight());

        tvDigitalGoldTransactionId.setText(transaction.transaction_id);
        tvDigitalGoldTransactionIdGold.setText(transaction.order_id);
        tvDigitalGoldTransactionMethod.setText(transaction.payment_mode);
        // The success, purchase and placed rows all show the same created_at value, formatted by
        // MyConfig.getTimeInMonth.
        tvDigitalGoldTransactionSuccessTime.setText(MyConfig.getTimeInMonth(transaction.created_at));
        tvDigitalGoldTransactionPurchaseTime.setText(MyConfig.getTimeInMonth(transaction.created_at));
        tvDigitalGoldTransactionPlacedTime.setText(MyConfig.getTimeInMonth(transaction.created_at));
        // For example, a metal_rate of "6100" shows as "Metal Rate: ₹ 6100".
        tvDigitalGoldTransactionRate.setText("Metal Rate: ₹ " + transaction.metal_rate);
    }

}
