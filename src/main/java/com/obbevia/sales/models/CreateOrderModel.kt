/*
 * Holds order fields and, on each read of options, encodes them as a flat JSON string map using
 * the shared json instance.
 */
package com.obbevia.sales.models

import com.obbevia.sales.api.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class CreateOrderModel(var id:String, var account_id:String,var razor_key:String){
    val options: String
        get() {
            val options = mutableMapOf("key" to razor_key, "order_id" to id)
            // An empty account_id is left out, so the result then has only key and order_id.
            if (account_id.isNotEmpty()) {
                options["account_id"] = account_id
            }
            val serializer = MapSerializer(String.serializer(), String.serializer())
            return json.encodeToString(serializer, options)
        }
}
