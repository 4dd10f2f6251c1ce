/*
 * Runs a two-step OTP login. The continue button validates the typed number, and sendData posts it
 * to the OTP endpoint; on success an OTP sheet opens, wired to verifyOTP for submit and to
 * sendData for resend. verifyOTP posts the number and code, stores the returned SessionModel
 * through sessionManager and starts the next screen. Both requests show a non-cancelable progress
 * dialog that each callback dismisses.
 */
package com.jalrabex.store;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.jalrabex.store.models.SessionModel;
import com.obbevia.sales.SalesDashboardActivity;

import java.util.HashMap;
import java.util.Map;

/** Log in with the mobile number and an OTP, then the home screen of the person's c_type. */
public class LoginActivity extends BaseActivity {
    String url = MyConfig.URL + "customer-login/generate_login_otp";
    String urlVerify = MyConfig.URL + "customer-login/verify_login_otp";
    EditText etLoginMobile;
    /**
     * Set only when continue is tapped, so a resend and the verify request both reuse the number
     * the code was sent to.
     */
    String mno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etLoginMobile = findViewById(R.id.etLoginMobile);
        findViewById(R.id.mbLoginContinue).setOnClickListener(v -> {
            mno = etLoginMobile.getText().toString().trim();
            if (MyConfig.myMobileValid(mno)) sendData();
            else Toast.makeText(context, "invalid mobile number", Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.mbLoginSignUp).setOnClickListener(v -> startActivity(new Intent(context, SignUpActivity.class)));
    }

    public void sendData() {
        ProgressDialog dialog = ProgressDialog.show(context, null, "Processing...", false, false);
        Map<String, String> params = new HashMap<>();
        params.put("mno", mno);
        new GsonRequest<>(context, Request.Method.POST, url, params, Object.class, new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object response) {
                dialog.dismiss();
                // Resend re-runs sendData, which opens a fresh sheet on success; the OTP sheet
                // dismisses itself before calling resend, so the old one is already gone.
                OTPFragment fragment = new OTPFragment(mno, s -> verifyOTP(s), () -> sendData());
                // Non-cancelable, so back or a tap outside does not close the sheet.
                fragment.setCancelable(false);
                fragment.show(getSupportFragmentManager(), "otp_fragment");
            }

            @Override
            public void onError(String errmsg) {
                dialog.dismiss();
                Toast.makeText(context, errmsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void verifyOTP(String otp) {
        ProgressDialog dialog = ProgressDialog.show(context, null, "Processing...", false, false);
        Map<String, String> params = new HashMap<>();
        params.put("mno", mno);
        params.put("otp", otp);
        new GsonRequest<>(context, Request.Method.POST, urlVerify, params, SessionModel.class, new ApiCallBack<SessionModel>() {
            @Override
            public void onSuccess(SessionModel model) {
                dialog.dismiss();
                sessionManager.createLoginSession(model);
                // c_type "2" karigar, "3" or "4" sales: the Kotlin dashboard routes them; others go home
                boolean staff = model.c_type.equals("2") || model.c_type.equals("3") || model.c_type.equals("4");
                // For example, c_type "3" opens SalesDashboardActivity, while "1" or any other
                // unlisted value opens HomeActivity.
                Intent intent = new Intent(context, staff ? SalesDashboardActivity.class : HomeActivity.class);
                // Clearing the task drops this screen and its sheet, so back from the next screen
                // cannot return to login.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onError(String errmsg) {
                dialog.dismiss();
                Toast.makeText(context, errmsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
