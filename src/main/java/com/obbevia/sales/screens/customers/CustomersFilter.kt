/*
 * Holds customer-list filter values, turns the non-empty ones into a request parameter map, and
 * picks a CSV export file name from the chit and digi-gold flags.
 */
package com.obbevia.sales.screens.customers

import com.obbevia.sales.api.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@Serializable
data class CustomersFilter(
    var url: String = "",
    var search_str: String = "",
    var click: CustomerClick = CustomerClick.CUSTOMER,
    var plan_id: String = "",
    var has_chit: String = "",
    var is_rdm: String = "",
    var is_cptd: String = "",
    var is_new: String = "",
    var has_adg: String = "",
    var is_adg_rdm: String = "",
    var has_cart: String = "",
    var has_wish: String = "",
    var has_order: String = "",
    var has_views: String = "",
    var created_by: String = "",
    var sdate: String = "",
    var edate: String = "",
    var has_custom_order: String = "",
    var has_repair: String = "",
    var status: String = ""
) : java.io.Serializable {
    fun getParams(): Map<String, String> {
        // Round-trips through JSON so each field name becomes a map key, which relies on every
        // encoded value being a string.
        val rawMap = json.decodeFromString<MutableMap<String, String>>(json.encodeToString(this))
        // url and click are dropped from the parameters.
        rawMap.remove("url")
        rawMap.remove("click")
        // Blank fields are omitted, so an all-default filter yields an empty map.
        return rawMap.filter { it.value.isNotEmpty() }
    }

    @OptIn(ExperimentalUuidApi::class)
    fun getFileName(): String {
        // Four hex characters from a random UUID keep repeated exports from sharing a name.
        val code = Uuid.random().toString().replace("-", "").substring(0, 4)
        // has_chit is checked first, so with both flags set to "1" the name starts with
        // Saving_Scheme_Customers.
        return if (has_chit == "1") "Saving_Scheme_Customers_${code}.csv"
        else if (has_adg == "1") "Advance_Digi_Gold_Customers_${code}.csv"
        else "All_Customers_${code}.csv"
    }
}
