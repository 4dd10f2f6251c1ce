/*
 * Shows a modal dialog holding a title, body text and one confirm button inside a ShadowCard. The
 * dialog stays on screen until the caller's onDismissRequest removes it from composition.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

@Composable
fun AlertDialog(
    title: String,
    text: String,
    confirmButtonLabel: String,
    onDismissRequest: () -> Unit,
    onClick: () -> Unit
) {

    Dialog(onDismissRequest = { onDismissRequest.invoke() }) {
        ShadowCard(
            content = {
                Text(text = title)
                Text(text = text)
                Row {
                    // onClick runs first, then onDismissRequest, so confirming closes the dialog
                    // through the same handler as a back press or outside tap.
                    TextButton(onClick = { onClick.invoke(); onDismissRequest.invoke() }) {
                        // Confirm label is drawn in the error colour
                        Text(
                            text = confirmButtonLabel,
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }
            }
        )
    }
}
