/*
 * Decodes a response envelope whose data field holds one CartProduct.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class CartProductResponse(
    val data: CartProduct
)
