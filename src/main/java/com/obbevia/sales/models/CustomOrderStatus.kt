/*
 * Serializable status record for a custom order; every field has a default, so
 * kotlinx.serialization can decode input that lacks any key.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class CustomOrderStatus(
    var ch_by: String = "",
    var ch_to: String = "",
    var ch_msg: String = "",
    var cp_name: String = "",
    var created_at: String = "",
    var id: String = "",
    var order_id: String = ""
)
