/*
 * Collects sign-up details, asks the server to send an OTP, and on a correct OTP either shows an
 * approval-pending screen or logs the customer in and opens the screen for their customer type.
 * The layout is chosen from a theme string resource, and every variant must provide the view IDs
 * that fromXml looks up. checkForm copies the trimmed inputs into fields that sendData and
 * verifyOTP read later, so the number sent and verified is the one captured at the last successful
 * validation, not the live field text. The OTP dialog calls back into verifyOTP on submit and into
 * sendData on resend.
 */
package com.jalrabex.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.volley.Request;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.jalrabex.store.models.SessionModel;

import java.util.HashMap;
import java.util.Map;

public class SignUpActivity extends BaseActivity {
    CoordinatorLayout colSignUpMain;
    LinearLayout mcvSignUpCompany;
    ImageView ivSignUpBack;
    EditText etSignUpFullName, etSignUpMobile, etSignUpEmail, etSignUpCmpName;
    MaterialCardView mcvSignUpButton;
    MaterialButton mbSignUpSignIn;
    SessionManager sessionManager;
    Context context;
    /**
     * Endpoint that receives the sign-up details and triggers the OTP; urlVerify checks the code
     * and returns the session.
     */
    String url = MyConfig.URL + "customer-login/generate_signup_otp";
    String urlVerify = MyConfig.URL + "customer-login/verify_signup_otp";

    /**
     * Filled by checkForm; they stay empty strings until the first valid submit.
     */
    String mno = "", name = "", email = "", cmp_name = "", otp = "";

    CountDownTimer cTimer = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Theme values other than "a", "b" and "c" fall back to the default layout.
        switch (getResources().getString(R.string.jalrabex_app_theme)) {
            case "a":
                setContentView(R.layout.activity_sign_up_a);
                break;
            case "b":
                setContentView(R.layout.activity_sign_up_b);
                break;
            case "c":
                setContentView(R.layout.activity_sign_up_c);
                break;
            default:
                setContentView(R.layout.activity_sign_up);
                break;
        }

        context = this;
        sessionManager = new SessionManager(context);
        fromXml();
        listener();
    }

    private void fromXml() {
        ivSignUpBack = findViewById(R.id.ivSignUpBack);
        etSignUpCmpName = findViewById(R.id.etSignUpCmpName);
        etSignUpFullName = findViewById(R.id.etSignUpFullName);
        etSignUpMobile = findViewById(R.id.etSignUpMobile);
        etSignUpEmail = findViewById(R.id.etSignUpEmail);
        mcvSignUpButton = findViewById(R.id.mcvSignUpButton);
        mbSignUpSignIn = findViewById(R.id.mbSignUpSignIn);
        colSignUpMain = findViewById(R.id.colSignUpMain);
        mcvSignUpCompany = findViewById(R.id.mcvSignUpCompany);
    }

    private void listener() {
        ivSignUpBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mcvSignUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is sent only when validation passes; checkForm has already shown the
                // reason otherwise.
                if (checkForm()) sendData();
            }
        });
        mbSignUpSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // When the settings business type is "1", the company field is hidden; checkForm still
        // reads it and sendData still sends cmp_name.
        if (sessionManager.getSettings().corp_cmp_business_type.equalsIgnoreCase("1")) {
            mcvSignUpCompany.setVisibility(View.GONE);
        } else {
            mcvSignUpCompany.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one message shows at a time. The
     * mobile number must be exactly 10 characters and also pass MyConfig.myMobileValid; for
     * example "12345" fails the length test before the validator runs. Email is optional and
     * checked only when non-empty, and the company name is never validated.
     */
    private boolean checkForm() {
        boolean check;
        name = etSignUpFullName.getText().toString().trim();
        mno = etSignUpMobile.getText().toString().trim();
        email = etSignUpEmail.getText().toString().trim();
        cmp_name = etSignUpCmpName.getText().toString().trim();

        if (name.isEmpty()) {
            check = false;
            showSnackBar("must provide name");
        } else if (mno.isEmpty()) {
            check = false;
            showSnackBar("must provide mobile number");
        } else if (mno.length() != 10 || !MyConfig.myMobileValid(mno)) {
            check = false;
            showSnackBar("invalid mobile number");
        } else if (!email.isEmpty() && !MyConfig.myEmailValid(email)) {
            check = false;
            showSnackBar("invalid email address");
        } else check = true;

        return check;
    }

    void showSnackBar(String msg) {
        // Anchored to the root coordinator layout so the bar shows at the bottom of this screen.
        Snackbar.make(colSignUpMain, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void sendData() {
        // Created as not cancelable, so the user cannot dismiss it; both callbacks dismiss it
        // before doing anything else.
        ProgressDialog dialog = ProgressDialog.show(context, null, "Processing...", false, false);


        Map<String, String> params = new HashMap<String, String>();
        params.put("mno", mno);
        params.put("email", email);
        params.put("name", name);
        params.put("cmp_name", cmp_name);

        new GsonRequest<Object>(context, Request.Method.POST, url, params, Object.class, new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                dialog.dismiss();
                // Built only after the server accepts the details. Submit verifies the entered
                // code, and resend calls sendData again with the stored fields, so a successful
                // resend shows another OTP dialog under the same tag.
                OTPFragment fragment = new OTPFragment(mno, new OtpSubmitClickListener() {
                    @Override
                    public void onClick(String s) {
                        verifyOTP(s);
                    }
                }, new OTPResendClickListener() {
                    @Override
                    public void onClick() {
                        sendData();
                    }
                });
                // Not cancelable, so back press or a touch outside does not close the OTP dialog.
                fragment.setCancelable(false);
                fragment.show(getSupportFragmentManager(), "otp_fragment");
            }

            @Override
            public void onError(String errmsg) {
                dialog.dismiss();
                // These two exact server messages, compared ignoring case, get an alert dialog
                // instead of a short toast; any other error text, such as a network message, goes
                // to a toast.
                if (errmsg.equalsIgnoreCase("Mobile number already exists, Please login") || errmsg.equalsIgnoreCase("Email id already exists, Please login")) {
                    MessageAlertFragment messageAlertFragment=MessageAlertFragment.newInstance(errmsg,"");
                    messageAlertFragment.show(getSupportFragmentManager(),"alert_fragment");
                    return;
                }
                Toast.makeText(context, errmsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void verifyOTP(String s) {
        ProgressDialog dialog = ProgressDialog.show(context, null, "Processing...", false, false);
        Map<String, String> params = new HashMap<String, String>();
        // mno is the value captured by checkForm, matching the number the OTP was requested for.
        params.put("mno", mno);
        params.put("otp", s);

        new GsonRequest<SessionModel>(context, Request.Method.POST, urlVerify, params, SessionModel.class, new ApiCallBack<SessionModel>() {
            @Override
            public void onSuccess(SessionModel model) {
                dialog.dismiss();
                // When sign-up approval is on ("1"), the returned session is not stored, so the
                // user stays logged out and lands on SignUpSuccessActivity.
                if (sessionManager.getSettings().switches.cwd_signup_approval.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(context, SignUpSuccessActivity.class);
                    // Clearing the task removes the sign-up screens from the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    //here storing all customer details in sharedpreferences
                    sessionManager.createLoginSession(model);
                    // createLoginSession has already run, so the sales session is set before the
                    // dashboard starts; c_type "2", "3" and "4" all open the sales dashboard, and
                    // any other value opens HomeActivity.
                    if (model.c_type.equals("2")) {
                        Intent intent = new Intent(context, com.obbevia.sales.SalesDashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else if (model.c_type.equals("3") || model.c_type.equals("4")) {
                        Intent intent = new Intent(context, com.obbevia.sales.SalesDashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(String errmsg) {
                dialog.dismiss();
                Toast.makeText(context, errmsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
