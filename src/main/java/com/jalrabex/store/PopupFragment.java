/*
 * Dialog fragment that keeps its title and message in its arguments, so a rebuilt instance shows
 * the same text, and builds an AlertDialog from them. Subclasses such as MessageAlertFragment
 * reuse withArguments and override buttons.
 */
package com.jalrabex.store;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A titled message with OK. */
public class PopupFragment extends DialogFragment {
    public static PopupFragment newInstance(String title, String message) {
        return withArguments(new PopupFragment(), title, message);
    }

    /**
     * Generic, so callers get the subclass type back.
     */
    static <T extends PopupFragment> T withArguments(T fragment, String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return buttons(new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setMessage(requireArguments().getString("message")))
                .create();
    }

    /**
     * Hook for subclasses; the default adds a plain OK button.
     */
    protected AlertDialog.Builder buttons(AlertDialog.Builder builder) {
        return builder.setPositiveButton("OK", null);
    }
}
