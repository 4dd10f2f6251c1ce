/*
 * Builds a lazy-list item lambda that renders the product found at the given index as a
 * ProductItem.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.obbevia.sales.models.Product
import com.obbevia.sales.screens.product.ProductItem

/**
 * Taps do nothing, since onClick is an empty lambda.
 */
internal fun indexProductsItemContent(data: List<Product>): @Composable LazyItemScope.(Int) -> Unit = {
    ProductItem(
        model = data[it],
        onClick = {},
    )
}
