/*
 * An AlertDialog with one text field; the typed text lives in local state that the confirm button
 * reads.
 */
package com.obbevia.sales.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Asks for one line of text; onConfirm gets the text (only when it is not blank), then the dialog
 * is dismissed.
 */
@Composable
fun TextFieldDialog(
    title: String,
    label: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    val text = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            TitleTextField(title = label, value = TextFieldValue(""), singleLine = true) {
                // Each edit is copied into text, which is what the confirm button reads.
                text.value = it.text
            }
        },
        confirmButton = {
            TextButton(onClick = {
                if (text.value.isNotBlank()) {
                    // The text is trimmed before it is passed on, e.g. "  gold " arrives as
                    // "gold"; a blank entry makes the button do nothing and the dialog stays open.
                    onConfirm(text.value.trim())
                    onDismiss()
                }
            }) { Text("Add") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}
