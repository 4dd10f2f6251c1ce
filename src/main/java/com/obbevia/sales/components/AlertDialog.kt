package com.obbevia.sales.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/**
 * There is no cancel button; dismissal happens outside the dialog only.
 */
@Composable
fun AlertDialog(
    title: String,
    subTitle: String,
    positiveText: String,
    onDismiss: () -> Unit,
    onClick: () -> Unit
) {

    // Back press or tapping outside only calls onDismiss, never onClick.
    Dialog(onDismissRequest = { onDismiss.invoke() }) {
        ShadowCard(
            content = {
                Text(text = title)
                Text(text = subTitle)
                Row {
                    // Confirming runs onClick first, then onDismiss, so the dialog always closes
                    // after the action; a caller that also dismisses inside onClick gets onDismiss
                    // twice.
                    TextButton(onClick = { onClick.invoke(); onDismiss.invoke() }) {
                        // Confirm label is drawn in the error colour
                        Text(
                            text = positiveText,
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }
            }
        )
    }
}
