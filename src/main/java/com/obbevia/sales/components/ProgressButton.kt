/*
 * Wraps a Material Button whose content and click handling switch on isLoading, while enabled
 * separately controls the disabled look.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-width button that shows a spinner instead of its text, and ignores taps, while loading.
 */
@Composable
fun ProgressButton(
    modifier: Modifier = Modifier,
    text: String,
    isLoading: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The button keeps its enabled look during loading, but this guard means taps made while
    // isLoading is true never reach onClick.
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = MaterialTheme.shapes.small
    ) {
        if (isLoading)
            // onPrimary keeps the 20dp spinner visible on the filled button's background.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                strokeWidth = 2.dp
            )
        else
            Text(text = text)
    }
}
