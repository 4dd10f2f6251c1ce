package com.jalrabex.store;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Tells that the saving plan payment went through; OK closes the paying screen. */
public class SavingPlanPaymentSuccessFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("Payment successful")
                .setMessage("Your saving plan payment was received.")
                .setPositiveButton("OK", (d, w) -> requireActivity().finish())
                .create();
    }
}
