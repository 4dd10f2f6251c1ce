/*
 * Shows a modal circular spinner that back presses and outside taps cannot close, so it stays
 * until the caller stops composing it.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun ProgressDialog(onDismissRequest: () -> Unit) {
    // The callback still goes to Dialog, though both built-in dismiss triggers are turned off.
    Dialog(
        onDismissRequest = onDismissRequest, properties = DialogProperties(
            dismissOnBackPress = false, dismissOnClickOutside = false
        )
    ) { CircularProgressIndicator(Modifier.padding(16.dp)) }
}
