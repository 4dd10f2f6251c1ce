package com.jalrabex.store;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** The company's offer picture, shown once over the home feed. */
public class OfferPopupFragment extends DialogFragment {
    /** For the system, which rebuilds the dialog from its arguments after a rotation. */
    public OfferPopupFragment() {
    }

    public OfferPopupFragment(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ImageView image = new ImageView(requireContext());
        image.setImageResource(R.drawable.offer_placeholder);
        image.setContentDescription(requireArguments().getString("url"));
        image.setAdjustViewBounds(true);
        return new AlertDialog.Builder(requireContext())
                .setTitle("Offer")
                .setView(image)
                .setPositiveButton("Close", null)
                .create();
    }
}
