/*
 * Serializable wrapper for a product list plus its count.
 */
package com.obbevia.sales.screens.product

import com.obbevia.sales.models.Product
import kotlinx.serialization.Serializable

@Serializable
data class ProductsResponse(
    val p_count: Int = 0,
    val data: List<Product>
)
