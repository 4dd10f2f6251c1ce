/*
 * Holds the success screen's return button label as a single object-level lambda, reused instead
 * of being rebuilt on each recomposition.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsDigitalGoldSuccessScreen {
    /**
     * Text only, with no icon and no color override, so the caption takes the surrounding content
     * color.
     */
    val goBackButtonContent: @Composable RowScope.() -> Unit = {
            Text(
                "Go back to dashboard",
                style = MaterialTheme.typography.bodySmall
            )
        }
}
