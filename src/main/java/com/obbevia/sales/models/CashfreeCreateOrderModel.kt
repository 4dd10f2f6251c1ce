/*
 * Carries a created order's id, session and status, and serializes checkout options from them.
 */
package com.obbevia.sales.models

import com.obbevia.sales.api.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

@Serializable
data class CashfreeCreateOrderModel (
    var order_id : String,
    var session_id: String,
    var status :String
) {
    fun getOptions(): String {

        val map = mutableMapOf<String,String>()

        map["payment_session_id"] = session_id
        map["return_url"] = "returnUrl"

        // Produces a JSON object with two string keys, payment_session_id and return_url, through
        // the shared json instance.
        return json.encodeToString(map)
    }
}
