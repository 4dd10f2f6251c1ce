/*
 * Wraps ModalBottomSheet with a header row followed by the caller's column content; the caller
 * supplies dismissal, the add action and the content.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A bottom sheet with a title row (and an optional add button) above the caller's content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionBottomSheet(
    onDismiss: () -> Unit,
    title: String,
    showAdd: Boolean = false,
    addLabel: String = "add",
    onAdd: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // onDismiss runs on swipe-down or scrim tap; the caller hides the sheet by no longer composing
    // it.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width left after the optional button, keeping
            // that button at the right edge.
            Text(title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // onAdd does not close the sheet by itself; the caller decides.
            if (showAdd) TextButton(onClick = onAdd) { Text(addLabel) }
        }
        content()
    }
}
