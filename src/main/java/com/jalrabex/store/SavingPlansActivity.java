/*
 * Lists the saving plans for a category passed in the intent. getData requests plans with cat_id
 * and either fills the recycler with a SavingPlanAdapter or shows an empty-page message.
 * startPayment opens Razorpay checkout for an order id, using the session's mobile number as the
 * prefilled contact. Payment results come back to this activity because it implements the
 * listener, and a success is only logged.
 */
package com.jalrabex.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.jalrabex.store.models.DataModelSavingPlan;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SavingPlansActivity extends BaseActivity implements PaymentResultWithDataListener {

    ImageView ivSavingPlansBack;
    RecyclerView rvSavingPlans;
    Context context;
    /**
     * Endpoint returning all saving plans for the category given in cat_id.
     */
    String url = MyConfig.URL + "customer-scheme/get_all_saving_plans";
    SessionManager sessionManager;

    /**
     * Replaced in onCreate by the intent's "id" extra, then sent as the cat_id parameter.
     */
    String cat_id = "";
    DataModelSavingPlan dataModelSavingPlan;


    public static void open(Context context, String id) {
        Intent intent = new Intent(context, SavingPlansActivity.class );
        intent.putExtra("id", id);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_plans);

        cat_id = getIntent().getStringExtra("id");

        context = this;

        sessionManager = new SessionManager(context);

        fromXml();
        listener();

        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results with request code 212 are looked at.
        if(resultCode == RESULT_OK) {
            if (requestCode == 212) {
                data.getBooleanExtra("status", false);
            }
        }
    }

    private void fromXml() {
        rvSavingPlans = findViewById(R.id.rvSavingPlans);
        ivSavingPlansBack = findViewById(R.id.ivSavingPlansBack);
    }

    private void listener() {
        ivSavingPlansBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("cat_id", cat_id);

        new GsonRequest<DataModelSavingPlan>(context, Request.Method.GET, url, map, DataModelSavingPlan.class, new ApiCallBack<DataModelSavingPlan>() {
            @Override
            public void onSuccess(DataModelSavingPlan dataModelSavingPlan) {
                SavingPlansActivity.this.dataModelSavingPlan = dataModelSavingPlan;

                // A null list and an empty list both lead to the same fixed empty-page message.
                // The return leaves the recycler without an adapter.
                if (SavingPlansActivity.this.dataModelSavingPlan.data == null || SavingPlansActivity.this.dataModelSavingPlan.data.isEmpty()) {
                    MyConfig.showEmptyPage(context, rvSavingPlans, "Unfortunately, there are no saving plans available for the selected category at the moment");
                    return;
                }

                SavingPlanAdapter adapter = new SavingPlanAdapter();
                int resId = R.anim.layout_animation_fall_down;
                LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(context, resId);

                rvSavingPlans.setLayoutAnimation(animation);
                rvSavingPlans.setAdapter(adapter);
                // The callback parameter shadows the field, but it is the same object stored just
                // above.
                adapter.submitList(dataModelSavingPlan.data);
            }

            @Override
            public void onError(String message) {
                // The message supplied by ApiCallBack is shown on the empty page in place of the
                // list.
                MyConfig.showEmptyPage(context, rvSavingPlans, message);
            }
        });
    }


    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // The payment data is written to the log as JSON; nothing else happens on success.
        Log.e("payr", new Gson().toJson(paymentData));
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {

    }

    /**
     * Builds the checkout options and opens Razorpay with this activity, so the results reach this
     * class's listener methods. Any exception from building the JSON or opening checkout is
     * logged, and no checkout appears.
     */
    public void startPayment(String orderId) {

        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.ic_top_logo);

        final Activity activity = this;

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Demo Store");
            options.put("description", "Reference No. #123456");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.jpg");
            options.put("order_id", orderId);
            // Dotted keys such as "theme.color" and "prefill.contact" are put as flat keys in one
            // object.
            options.put("theme.color", "#3399cc");
            options.put("currency", "INR");
            options.put("prefill.contact", sessionManager.getMobile());
            // Retry is enabled, allowing up to 4 attempts inside checkout.
            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            retryObj.put("max_count", 4);
            options.put("retry", retryObj);

            /**
             * Pass your payment options to the Razorpay Checkout as a JSONObject
             */
            checkout.open(activity, options);

        } catch (Exception e) {
            Log.e("raz", "Error in starting Razorpay Checkout", e);
        }


    }
}
