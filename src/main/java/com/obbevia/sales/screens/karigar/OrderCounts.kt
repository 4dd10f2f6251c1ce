/*
 * Serializable record of three order tallies, each held as text.
 */
package com.obbevia.sales.screens.karigar

import kotlinx.serialization.Serializable

@Serializable
data class OrderCounts(
    val custom_orders: String = "",
    val repairs: String = "",
    val app_orders: String = ""
)
