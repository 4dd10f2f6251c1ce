/*
 * Shows a "Price Breakup" title followed by one key/value row per item in the given list. The rows
 * sit in a padded column that is at least 400 dp tall.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.screen.Screen

import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.models.KeyValueModel

data class OrderProductPriceBreakupScreen(val list: List<KeyValueModel>) :
    Screen {

    @Composable
    override fun Content() {
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = 400.dp)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "Price Breakup",
                style = MaterialTheme.typography.titleSmall,
            )
            // Rows keep the list's order. An empty list shows only the title and the trailing
            // spacer.
            list.forEach {
                // The value is placed after the rupee sign exactly as it stands, with no number
                // formatting, so "120.5" shows as "₹120.5".
                KeyValueText(it.key, "₹${it.value}")
            }
            // This adds 50 dp after the last row, on top of the 16 dp gap the column puts between
            // its children.
            Spacer(modifier = Modifier.height(50.dp))
        }
    }
}
