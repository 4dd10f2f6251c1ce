/*
 * Serializable holder for a list of wishlist products under data.
 */
package com.obbevia.sales.screens.product

import com.obbevia.sales.models.WishListProduct
import kotlinx.serialization.Serializable

@Serializable
data class WishlistResponse(
    val data: List<WishListProduct>,
)
