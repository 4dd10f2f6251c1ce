/*
 * Shows one paid instalment in an alert dialog. The constructor packs the model as JSON, a flag
 * and a metal name into the fragment's arguments, and onCreateDialog reads them back, so the
 * dialog rebuilds from the same arguments after the system recreates it.
 */
package com.jalrabex.store;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.jalrabex.store.models.SavingPaymentHistoryModel;

/** The details of one paid instalment. */
public class SavingPlanPaymentDetailsFragment extends DialogFragment {
    /** For the system, which rebuilds the dialog from its arguments after a rotation. */
    public SavingPlanPaymentDetailsFragment() {
    }

    public SavingPlanPaymentDetailsFragment(SavingPaymentHistoryModel model, boolean showGoldRate, String metal) {
        Bundle args = new Bundle();
        // Gson turns the model into a JSON string because a Bundle cannot hold the object itself;
        // onCreateDialog parses it back into a fresh SavingPaymentHistoryModel.
        args.putString("model", new Gson().toJson(model));
        args.putBoolean("show_gold_rate", showGoldRate);
        args.putString("metal", metal);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SavingPaymentHistoryModel model = new Gson().fromJson(requireArguments().getString("model"), SavingPaymentHistoryModel.class);
        boolean showGoldRate = requireArguments().getBoolean("show_gold_rate");
        String metal = requireArguments().getString("metal");
        String text = "Amount: " + model.getAmount() + "\nPaid on: " + MyConfig.getTimeInMonth(model.scp_paid_at)
                + (showGoldRate ? "\n" + model.getMetalLocked(metal) : "");
        return new AlertDialog.Builder(requireContext())
                .setTitle("Installment " + model.scp_inst_no)
                .setMessage(text)
                .setPositiveButton("OK", null)
                .create();
    }
}
