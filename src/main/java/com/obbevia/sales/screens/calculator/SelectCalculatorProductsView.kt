/*
 * Shows a bottom sheet that lists the view model's calculator products as tappable cards. Tapping
 * a card reports that product through onSelection and then closes the sheet through onDismiss.
 * SelectCalculatorProductsView builds the sheet and the list, and SelectCalculatorProductItem
 * draws one card and forwards its click.
 */
package com.obbevia.sales.screens.calculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbevia.sales.components.SelectionBottomSheet
import com.obbevia.sales.components.ShadowCard

@Composable
fun SelectCalculatorProductsView(
    onDismiss: () -> Unit,
    viewModel: GoldCalculatorScreenModel,
    title: String = "Select",
    onSelection: (CalculatorProduct) -> Unit,
) {
    SelectionBottomSheet(
        onDismiss = onDismiss,
        title = title,
    ) {
        // Gives the list a fixed 500.dp height inside the sheet, whatever the number of products.
        Column(
            modifier = Modifier.height(500.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Items are keyed by cp_id, so each id must be unique; LazyColumn throws on a
                // repeated key. The click lambda is remembered per product and is rebuilt only
                // when the product or either callback changes.
                items(viewModel.products, key = { it.cp_id }) { product ->
                    val onClick = remember(onSelection, product, onDismiss) {
                        {
                            // The product is reported first, so the caller receives it before the
                            // sheet is dismissed.
                            onSelection(product)
                            onDismiss()
                        }
                    }

                    SelectCalculatorProductItem(product, onClick)
                }
            }
        }
    }
}

/**
 * Draws one product name as a full-width label inside a clickable ShadowCard.
 */
@Composable
fun SelectCalculatorProductItem(model: CalculatorProduct, onClick: () -> Unit) {
    ShadowCard(
        onClick = onClick
    ) {
        Text(
            text = model.name,
            style = MaterialTheme.typography.labelLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}
