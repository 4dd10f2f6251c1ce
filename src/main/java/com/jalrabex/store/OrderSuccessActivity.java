/*
 * A confirmation screen shown after an order is placed. open() starts it in a fresh task, clearing
 * the activities below, and passes the order number as an extra. onCreate picks one of three
 * layouts from a theme string, binds the views, wires the button, shows the order number and then
 * fetches contact details with a GET request. On success the phone and WhatsApp numbers are filled
 * in and made tappable. Leaving by back or by the button opens the home screen with its back stack
 * cleared.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.android.material.button.MaterialButton;
import com.jalrabex.store.models.ContactUsModel;

public class OrderSuccessActivity extends BaseActivity {

    /**
     * Set to this in onCreate before anything that uses it, including SessionManager and the
     * request in getData.
     */
    Context context;
    String order = "";
    MaterialButton mbOrderSuccessButton;
    TextView tvOrderSuccessOrderNo, tvOrderSuccessMobile, tvOrderSuccessWhatsApp;
    SessionManager sessionManager;
    /**
     * Built once when the activity is constructed, from the base address in MyConfig.
     */
    String url = MyConfig.URL + "customer-app/get_contact_us";
    ContactUsModel contactUsModel;

    public static void open(Context context, String order) {
        Intent intent = new Intent(context, OrderSuccessActivity.class);
        intent.putExtra("order", order);
        // Clearing the task finishes the checkout screens behind this one, so back has nowhere to
        // return to; onBackPressed therefore opens the home screen itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; the home screen is then started from the same context,
        // which still works during finishing.
        super.onBackPressed();
        HomeActivity.openAndClearBackStack(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() can be null when no extras were sent; the exception is caught and order
        // keeps its "" default.
        try {
            order = getIntent().getExtras().getString("order");
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        // "a" uses layout a, "b" and "c" share layout b, and any other value uses the default
        // layout; every one must declare the four view ids looked up in fromXml.
        switch (getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                setContentView(R.layout.activity_order_success_a);
                break;
            case "b":
            case "c":
                setContentView(R.layout.activity_order_success_b);
                break;
            default:
                setContentView(R.layout.activity_order_success);
                break;
        }

        context = this;
        sessionManager = new SessionManager(context);

        fromXml();
        listener();
        setPreloadData();
        getData();

    }

    private void fromXml() {
        mbOrderSuccessButton = findViewById(R.id.mbOrderSuccessButton);
        tvOrderSuccessOrderNo = findViewById(R.id.tvOrderSuccessOrderNo);
        tvOrderSuccessMobile = findViewById(R.id.tvOrderSuccessMobile);
        tvOrderSuccessWhatsApp = findViewById(R.id.tvOrderSuccessWhatsApp);
    }

    private void setPreloadData() {
        // For an order "1024" this shows "Order No. : 1024".
        tvOrderSuccessOrderNo.setText("Order No. : " + order);

    }

    private void listener() {
        mbOrderSuccessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    public void getData() {
        new GsonRequest<>(context, Request.Method.GET, url, null, ContactUsModel.class, new ApiCallBack<ContactUsModel>() {
            @Override
            public void onSuccess(ContactUsModel response) {
                contactUsModel = response;
                // The tap listeners are attached only once the request succeeds, so before then,
                // or after onError, tapping the numbers does nothing.
                tvOrderSuccessMobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For a corp_mno of "9876543210" this builds "tel:+919876543210";
                        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                        String uri = "tel:" + ("+91" + contactUsModel.getCorp_mno()).trim();

                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(uri));
                        startActivity(intent);
                    }
                });
                tvOrderSuccessWhatsApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // If no installed app can open the link, startActivity throws
                        // ActivityNotFoundException, which is caught and logged here.
                        try {
                            Uri mobileNo = Uri.parse("https://wa.me/91" + contactUsModel.getCorp_wsp());
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW, mobileNo);
                            context.startActivity(sendIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


                tvOrderSuccessWhatsApp.setText("+91 " + contactUsModel.getCorp_wsp());
                tvOrderSuccessMobile.setText("+91 " + contactUsModel.getCorp_mno());
            }

            @Override
            public void onError(String error) {

            }
        });
    }

}
