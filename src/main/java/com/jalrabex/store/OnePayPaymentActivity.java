/*
 * Runs a payment inside a WebView and confirms success with a dialog. open() serializes the
 * transaction model to JSON in the "data" extra, and onCreate turns it back into a model. onCreate
 * then hands the WebView and model to PaymentUtils.startPayment, whose success callback schedules
 * a non-cancelable success dialog two seconds later. Back presses step through the WebView's page
 * history before they leave the screen.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.gson.Gson;
import com.jalrabex.store.databinding.ActivityOnePayPaymentBinding;
import com.jalrabex.store.models.CreateTransactionIdModel;

public class OnePayPaymentActivity extends BaseActivity {

    ActivityOnePayPaymentBinding binding;
    CreateTransactionIdModel model;

    public static void open(Context context, CreateTransactionIdModel model) {
        Intent intent = new Intent(context, OnePayPaymentActivity.class);
        // The "data" key must match the one read in onCreate, where Gson rebuilds the same model
        // class from this JSON.
        intent.putExtra("data", new Gson().toJson(model));
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Pages visited inside the payment flow are undone one by one, so only back on the first
        // page closes the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnePayPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        model = new Gson().fromJson(getIntent().getStringExtra("data"), CreateTransactionIdModel.class);

        // The listener is the only path to the success dialog; this activity does nothing on its
        // own for other payment outcomes.
        PaymentUtils.startPayment(binding.webView, model, new OnePayPaymentSuccessListener() {
            @Override
            public void onSuccess() {
                showSubscriptionSuccessDialog();
            }
        });
    }

    void showSubscriptionSuccessDialog() {
        try {
            // The no-argument Handler posts to the current thread's looper, and the callback runs
            // on the main thread after 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SavingPlanPaymentSuccessFragment fragment = new SavingPlanPaymentSuccessFragment();
                    // A non-cancelable dialog can't be dismissed with back or an outside tap, so
                    // the fragment's own controls must close it.
                    fragment.setCancelable(false);
                    // Allowing state loss, a screen sent to the background shows the dialog when it
                    // comes back, and one that has been left drops it.
                    getSupportFragmentManager().beginTransaction().add(fragment, "saving_plan_payment_success").commitAllowingStateLoss();
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
