/*
 * Serializable wrapper whose single data property holds a list of CustomOrderOption values.
 */
package com.obbevia.sales.screens.customOrder

import kotlinx.serialization.Serializable

@Serializable
data class CustomOrderOptionsResponse(
    val data: List<CustomOrderOption>
)
