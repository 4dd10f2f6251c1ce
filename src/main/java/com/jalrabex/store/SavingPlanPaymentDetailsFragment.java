package com.jalrabex.store;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jalrabex.store.models.SavingPaymentHistoryModel;

/** The details of one paid instalment. */
public class SavingPlanPaymentDetailsFragment extends DialogFragment {
    private final SavingPaymentHistoryModel model;
    private final boolean showGoldRate;
    private final String metal;

    public SavingPlanPaymentDetailsFragment(SavingPaymentHistoryModel model, boolean showGoldRate, String metal) {
        this.model = model;
        this.showGoldRate = showGoldRate;
        this.metal = metal;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String text = "Amount: " + model.getAmount() + "\nPaid on: " + MyConfig.getTimeInMonth(model.scp_paid_at)
                + (showGoldRate ? "\n" + model.getMetalLocked(metal) : "");
        return new AlertDialog.Builder(requireContext())
                .setTitle("Installment " + model.scp_inst_no)
                .setMessage(text)
                .setPositiveButton("OK", null)
                .create();
    }
}
