/*
 * Wraps one CustomOrder under a "data" key for kotlinx.serialization decoding.
 */
package com.obbevia.sales.screens.customOrder

import kotlinx.serialization.Serializable

@Serializable
data class CustomOrderResponse(
    val data: CustomOrder
)
