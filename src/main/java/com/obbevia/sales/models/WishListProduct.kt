package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * Only cw_id is required; cw_created and product default to null when missing.
 */
@Serializable
data class WishListProduct(
    val cw_id: String,
    val cw_created: String? = null,
    val product: Product? = null
) {
    // Non-null product; falls back to an empty Product when none is set
    val pro: Product
        get() = product ?: Product()
}
