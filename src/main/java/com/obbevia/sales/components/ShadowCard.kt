/*
 * Chooses between the clickable and plain ElevatedCard overloads, passing modifier, colors and
 * content through unchanged.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An elevated card; it is clickable only when onClick is given.
 */
@Composable
fun ShadowCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    colors: CardColors = CardDefaults.elevatedCardColors(),
    content: @Composable ColumnScope.() -> Unit
) {
    // Separate overloads keep the plain card free of ripple and click semantics, which even a
    // no-op onClick would add.
    if (onClick != null)
        ElevatedCard(onClick = onClick, modifier = modifier, colors = colors, content = content)
    else
        ElevatedCard(modifier = modifier, colors = colors, content = content)
}
