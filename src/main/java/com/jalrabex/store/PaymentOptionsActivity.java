/*
 * Lets the user choose how to pay for an order and receives the results from the payment gateways.
 * open() passes the amount and remarks as extras; onCreate reads them, wires the toolbar and
 * place-order button, and registers this activity as the Cashfree checkout callback. The
 * place-order button turns the checked option into a mode code and passes it to
 * CheckOutActivity.createOrder with the amount and remarks. Razorpay and Cashfree callbacks show a
 * toast; on success they refresh the cart and open the order-success screen with an empty order
 * number.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.jalrabex.store.databinding.ActivityPaymentOptionsBinding;

public class PaymentOptionsActivity extends AppCompatActivity implements PaymentResultWithDataListener, CFCheckoutResponseCallback {


    ActivityPaymentOptionsBinding binding;
    Context context;
    SessionManager sessionManager;
    /**
     * Both are replaced by the intent extras in onCreate and become null when the caller omits
     * them.
     */
    String remarks = "", amount = "";

    public static void open(Context context, String amount, String remarks) {
        Intent intent = new Intent(context, PaymentOptionsActivity.class);
        intent.putExtra("remarks", remarks);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentOptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        remarks = getIntent().getStringExtra("remarks");
        amount = getIntent().getStringExtra("amount");
        context = this;
        sessionManager = new SessionManager(context);
        listener();


        try {
            // Registration errors are only logged, so the screen still opens; Cashfree results
            // then reach onPaymentVerify and onPaymentFailure.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void listener() {

        binding.mtPaymentOptions.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.mbPaymentOptionsPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no radio button in the group is checked. A checked button that is
                // neither of the two below does nothing.
                if (binding.rgPaymentOptions.getCheckedRadioButtonId() != -1) {
                    if (binding.rbPaymentOptionsCfs.isChecked()) {
                        // The first option sends mode "2" and doorstep delivery sends "3",
                        // together with the same amount and remarks.
                        CheckOutActivity.createOrder(PaymentOptionsActivity.this, amount, "2", remarks);
                    } else if (binding.rbPaymentOptionsDoorstepDelivery.isChecked()) {
                        CheckOutActivity.createOrder(PaymentOptionsActivity.this, amount, "3", remarks);
                    }
                } else {
                    Toast.makeText(context, "Select payment option", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
        // The cart is fetched again with no callback, and OrderSuccessActivity.open clears the
        // task, which also removes this screen.
        ProductRepository.getCart(context, null);
        OrderSuccessActivity.open(context, "");
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        // After an error the user stays on this screen and can pick an option again.
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onPaymentVerify(String s) {
        Toast.makeText(this, "Success", Toast.LENGTH_SHORT).show();
        ProductRepository.getCart(context, null);
        OrderSuccessActivity.open(context, "");
    }

    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String s) {
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
    }
}
