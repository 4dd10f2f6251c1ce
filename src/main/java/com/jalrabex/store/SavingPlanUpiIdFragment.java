package com.jalrabex.store;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** The store's UPI id, with a button to copy it. */
public class SavingPlanUpiIdFragment extends DialogFragment {
    /** For the system, which rebuilds the dialog from its arguments after a rotation. */
    public SavingPlanUpiIdFragment() {
    }

    public SavingPlanUpiIdFragment(String upiId) {
        Bundle args = new Bundle();
        args.putString("upi_id", upiId);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String upiId = requireArguments().getString("upi_id");
        return new AlertDialog.Builder(requireContext())
                .setTitle("Pay by UPI")
                .setMessage(upiId)
                .setPositiveButton("Copy", (d, w) -> ((ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("UPI", upiId)))
                .create();
    }
}
