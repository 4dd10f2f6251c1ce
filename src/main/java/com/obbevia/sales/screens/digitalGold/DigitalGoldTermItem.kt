/*
 * Renders one digital gold term as a full-width numbered line; the zero-based index i is shown
 * one-based, so 0 becomes "1.".
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DigitalGoldTermItem(model: DigitalGoldTerm, i: Int) {
    Text(
        text = "${i + 1}. ${model.dct_content}", modifier = Modifier.fillMaxWidth(),
        style = MaterialTheme.typography.labelMedium,
    )
}
