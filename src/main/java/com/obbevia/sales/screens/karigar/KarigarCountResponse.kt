/*
 * Serializable response of message, status flag and OrderCounts, each defaulted when absent.
 */
package com.obbevia.sales.screens.karigar

import kotlinx.serialization.Serializable

@Serializable
data class KarigarCountResponse(
    val message: String = "",
    val status: Boolean = false,
    val data: OrderCounts = OrderCounts()
)
