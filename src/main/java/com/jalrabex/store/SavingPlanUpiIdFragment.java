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
    private final String upiId;

    public SavingPlanUpiIdFragment(String upiId) {
        this.upiId = upiId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("Pay by UPI")
                .setMessage(upiId)
                .setPositiveButton("Copy", (d, w) -> ((ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("UPI", upiId)))
                .create();
    }
}
