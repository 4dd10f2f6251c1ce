package com.jalrabex.store;

import androidx.appcompat.app.AlertDialog;

/** An alert with the server's message; "Login" goes back to the log-in screen. */
public class MessageAlertFragment extends PopupFragment {
    public static MessageAlertFragment newInstance(String message, String title) {
        return withArguments(new MessageAlertFragment(), title, message);
    }

    @Override
    protected AlertDialog.Builder buttons(AlertDialog.Builder builder) {
        return builder.setPositiveButton("Login", (d, w) -> requireActivity().finish())
                .setNegativeButton("Cancel", null);
    }
}
