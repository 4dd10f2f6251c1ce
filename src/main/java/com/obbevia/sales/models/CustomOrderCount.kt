/*
 * One status row of the serialized order-count payload, with defaulted fields.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class CustomOrderCount(
    var order_status : String = "",
    var order_count : Int = 0,
    var name : String = "",
    var position : Int = 0
)
