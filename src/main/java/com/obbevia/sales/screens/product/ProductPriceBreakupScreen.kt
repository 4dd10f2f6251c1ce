/*
 * Lists a product's price components as labelled rupee amounts under a title. The screen hands its
 * Product to a Voyager-retained ProductStateScreenModel and renders the product that model
 * exposes, one KeyValueText per price entry.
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

import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen

import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.models.Product

data class ProductPriceBreakupScreen(
    val model: Product
) : Screen {
    @Composable
    override fun Content() {
        // The lambda runs only when Voyager has no cached model for this screen, so recompositions
        // reuse the same model.
        val productStateScreenModel = rememberScreenModel { ProductStateScreenModel(model) }
        val product = productStateScreenModel.product
        Column(
            modifier = Modifier.defaultMinSize(minHeight = 400.dp).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text("Price Breakup", style = MaterialTheme.typography.titleSmall)
            product.price.forEach {
                // A value of 250 renders as "₹250", and the label comes straight from the entry
                // name.
                KeyValueText(key = it.name, value = "₹${it.value}")
            }
            Spacer(Modifier.height(50.dp))
        }
    }
}
