/*
 * Holds the custom order list decoded from a serialized response.
 */
package com.obbevia.sales.screens.customOrder

import kotlinx.serialization.Serializable

@Serializable
data class CustomOrdersResponse(
    val data: List<CustomOrder>
)
