/*
 * Serializable envelope holding one Order in its data field.
 */
package com.obbevia.sales.screens.product

import kotlinx.serialization.Serializable

@Serializable
data class OrderResponse(
    val data: Order
)
