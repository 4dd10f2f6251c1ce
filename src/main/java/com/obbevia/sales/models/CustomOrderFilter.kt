/*
 * Holds the filter values for a custom-order listing request and turns them into request
 * parameters by encoding the object to JSON, reading it back as a string map, dropping the url
 * entry and keeping only non-empty values.
 */
package com.obbevia.sales.models

import com.obbevia.sales.api.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Serializable
data class CustomOrderFilter(
    val url: String = "customer-app/get_custom_orders",
    var search_str: String = "",
    var status: String = "",
    var due: String = "",
    var kar_due: String = "",
    var c_id: String = "",
    var kar_id: String = "",
    var overdue: String = "",
    var kar_overdue: String = "",
    var is_urgent: String = "",
    var type: String = "",
    var sales_id: String = ""
): java.io.Serializable {
    val params: Map<String, String>
        get() {
            val data = json.decodeFromString<MutableMap<String, String>>(json.encodeToString(this))
            data.remove("url")
            data.remove("click")

            val result = mutableMapOf<String, String>()
            data.forEach {
                // An empty string means no filter, so status "" is left out while search_str
                // "ring" is sent.
                if (it.value.isNotEmpty())
                    result[it.key] = it.value
            }

            return result
        }
}
