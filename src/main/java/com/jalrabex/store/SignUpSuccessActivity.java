/*
 * Shows the pending-approval message after sign-up and offers ways to reach support: a contact
 * page, a call and a prefilled chat message. Themes "a", "b" and "c" share one layout. The company
 * name in the message comes from the stored settings, while the phone texts are filled in later by
 * a GET to the contact endpoint. Leaving the screen by back or by the close button starts
 * HomeActivity in a fresh task.
 */
package com.jalrabex.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.android.material.button.MaterialButton;
import com.jalrabex.store.models.ContactUsModel;

public class SignUpSuccessActivity extends BaseActivity {
    MaterialButton mbSignUpSuccessClose;
    TextView tvSignUpSuccessMobile, tvSignUpSuccessWhatsApp, tvSignUpSuccessContactUs, tvSignUpSuccessMessage;
    SessionManager sessionManager;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        switch (getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
            case "b":
            case "c":
                setContentView(R.layout.activity_sign_up_success_a);
                break;
            default:
                setContentView(R.layout.activity_sign_up_success);
                break;
        }

        context = this;
        sessionManager = new SessionManager(context);

        fromXml();
        listener();
        getData();
    }

    private void fromXml() {
        tvSignUpSuccessContactUs = findViewById(R.id.tvSignUpSuccessContactUs);
        mbSignUpSuccessClose = findViewById(R.id.mbSignUpSuccessClose);
        tvSignUpSuccessMessage = findViewById(R.id.tvSignUpSuccessMessage);

        tvSignUpSuccessMobile = findViewById(R.id.tvSignUpSuccessMobile);
        tvSignUpSuccessWhatsApp = findViewById(R.id.tvSignUpSuccessWhatsApp);

    }

    private void listener() {
        // The message uses corp_cmp_name from the settings cached by SessionManager, so it does
        // not wait for the network request.
        tvSignUpSuccessMessage.setText("Thank you for creating your account with " + sessionManager.getSettings().corp_cmp_name + ", You will be able to access your account only after admin authorization.");
        mbSignUpSuccessClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the close button and the back key both end at
                // HomeActivity.
                onBackPressed();
            }
        });
        tvSignUpSuccessContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ContactUsActivity.class));
            }
        });
        tvSignUpSuccessMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.callCustomerCare(context);
            }
        });
        tvSignUpSuccessWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed text is passed as the chat message asking for account approval.
                AppConfig.chatOnWhatsApp(context, "I have created an account on your platform, please approve it.");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The usual back handling runs first, then HomeActivity is started with NEW_TASK and
        // CLEAR_TASK, which clears every activity in the task, so the user cannot return to the
        // sign-up flow.
        super.onBackPressed();
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void getData() {
        String url = MyConfig.URL + "customer-app/get_contact_us";
        // Sent with no parameters; on error the two number views keep their layout text.
        new GsonRequest<ContactUsModel>(context, Request.Method.GET, url, null, ContactUsModel.class, new ApiCallBack<ContactUsModel>() {
            @Override
            public void onSuccess(ContactUsModel model) {

                // The getters supply the raw numbers, and the views show them with a fixed prefix
                // added.
                tvSignUpSuccessWhatsApp.setText("+91 " + model.getCorp_wsp());
                tvSignUpSuccessMobile.setText("+91 " + model.getCorp_mno());
            }

            @Override
            public void onError(String errmsg) {

            }
        });
    }

}
