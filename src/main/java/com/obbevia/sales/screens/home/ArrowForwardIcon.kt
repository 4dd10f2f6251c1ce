/*
 * Draws the filled forward-arrow icon from the Material icon set, small and white.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ArrowForwardIcon() {
    // Arguments are positional: vector, content description, a 16 dp size modifier, then white
    // tint.
    Icon(Icons.Default.ArrowForward, "", Modifier.size(16.dp), Color.White)
}
