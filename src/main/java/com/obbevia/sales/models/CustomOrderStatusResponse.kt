/*
 * Serializable wrapper whose single field, data, holds a list of CustomOrderStatus items.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class CustomOrderStatusResponse(
val data: List<CustomOrderStatus>
)
