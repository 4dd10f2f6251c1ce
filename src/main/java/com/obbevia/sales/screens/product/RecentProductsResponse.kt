/*
 * Serializable wrapper whose data field holds the list of recent products.
 */
package com.obbevia.sales.screens.product

import com.obbevia.sales.models.RecentProduct
import kotlinx.serialization.Serializable

@Serializable
data class RecentProductsResponse(
    val data: List<RecentProduct>
)
