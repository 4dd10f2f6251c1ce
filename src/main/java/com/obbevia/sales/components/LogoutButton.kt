/*
 * Pairs a full-width outlined logout button with a confirmation dialog whose visibility lives in
 * local state; only the confirm path touches the session.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.obbevia.sales.SessionManager

/**
 * Asks for confirmation, then clears the session and calls onLogoutClick to leave the screen.
 */
@Composable
fun LogoutButton(title: String, onLogoutClick: () -> Unit) {
    // Uses remember, not rememberSaveable, so an open dialog closes on configuration change.
    var showDialog by remember { mutableStateOf(false) }
    OutlinedButton(onClick = { showDialog = true }, modifier = Modifier.fillMaxWidth()) {
        Text(title, color = MaterialTheme.colorScheme.error)
    }
    if (showDialog)
        // The dialog is hidden first, then SessionManager.logout clears the session, and only
        // after that is onLogoutClick called, so the caller navigates with no session left.
        LogoutView(onDismiss = { showDialog = false }) {
            showDialog = false
            SessionManager.logout()
            onLogoutClick()
        }
}

/**
 * The logout confirmation; onConfirm is called on "Logout", onDismiss on "Cancel" or outside taps.
 */
@Composable
fun LogoutView(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Logout") },
        text = { Text("Are you sure you want to logout?") },
        confirmButton = {
            androidx.compose.material3.TextButton(onClick = onConfirm) {
                // The error color marks the confirm action as destructive, matching the button's
                // own text.
                Text("Logout", color = MaterialTheme.colorScheme.error)
            }
        },
        dismissButton = {
            androidx.compose.material3.TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    )
}
