/*
 * Serializable metal rate record kept as strings; decoding requires carat and price, while the
 * other fields default to empty.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class MetalRateModel(
    val cmp_id: String = "",
    val cmp_metal: String = "",
    val cmp_carat: String,
    val cmp_price: String,
    val cmp_updated: String = "",
    val cmp_gst: String = ""
)
