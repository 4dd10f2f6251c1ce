/*
 * Serializable cart payload where products are required, while summary groups and the total decode
 * to empty when absent.
 */
package com.obbevia.sales.screens.product

import com.obbevia.sales.models.CartProduct
import kotlinx.serialization.Serializable

@Serializable
data class CartResponse(
    val data: List<CartProduct>,
    val summary: List<CartWeight> = emptyList(),
    val total: String = "",
)
