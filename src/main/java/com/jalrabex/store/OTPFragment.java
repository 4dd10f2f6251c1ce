package com.jalrabex.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The OTP sheet: the number it was sent to, the code box, verify and resend. */
public class OTPFragment extends BottomSheetDialogFragment {
    private String mno;
    private OtpSubmitClickListener submitClickListener;
    private OTPResendClickListener resendClickListener;

    /**
     * For the system, which rebuilds the sheet after a rotation. The listeners belonged to the
     * screen that is gone, so the rebuilt sheet closes, and the number is sent again from the form.
     */
    public OTPFragment() {
    }

    public OTPFragment(String mno, OtpSubmitClickListener submitClickListener, OTPResendClickListener resendClickListener) {
        this.mno = mno;
        this.submitClickListener = submitClickListener;
        this.resendClickListener = resendClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (submitClickListener == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_otp, container, false);
        ((TextView) view.findViewById(R.id.tvOtpMobile)).setText("OTP sent to +91 " + mno);
        EditText etOtp = view.findViewById(R.id.etOtp);
        view.findViewById(R.id.mbOtpVerify).setOnClickListener(v -> {
            String otp = etOtp.getText().toString().trim();
            if (otp.isEmpty()) etOtp.setError("enter the OTP");
            else submitClickListener.onClick(otp);
        });
        view.findViewById(R.id.mbOtpResend).setOnClickListener(v -> {
            dismiss();
            resendClickListener.onClick();
        });
        return view;
    }
}
