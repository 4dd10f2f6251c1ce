package com.jalrabex.store;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** An alert with the server's message; "Login" goes back to the log-in screen. */
public class MessageAlertFragment extends DialogFragment {
    public static MessageAlertFragment newInstance(String message, String title) {
        MessageAlertFragment fragment = new MessageAlertFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString("title"))
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton("Login", (d, w) -> requireActivity().finish())
                .setNegativeButton("Cancel", null)
                .create();
    }
}
