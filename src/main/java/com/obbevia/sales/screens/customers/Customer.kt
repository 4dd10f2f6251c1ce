/*
 * Holds one customer record that can be serialized, and turns its mutable fields into a validation
 * result, request parameters and display strings. checkForm, params and the date getters all read
 * the same var fields, so changing a field changes what each of them returns.
 */
package com.obbevia.sales.screens.customers

import kotlinx.datetime.toLocalDate
import com.obbevia.sales.models.CustomerKyc
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a customer can be built empty and filled field by field.
 */
@Serializable
data class Customer(
    val c_id: String = "",
    var c_name: String = "",
    var c_cmp_name: String = "",
    var c_mno: String = "",
    var c_mno1: String = "0",
    var c_code: String = "",
    var c_email: String = "",
    var c_status: String = "1",
    val c_created: String = "",
    var c_dob: String? = "",
    val c_last_login: String? = "",
    var c_address: String = "",
    val c_full_pro_access: String = "",
    val c_corp_id: String = "",
    var c_anniversary: String? = "",
    val c_block_reason: String = "",
    val c_img: String = "",
    val c_gst: String = "",
    val c_type: String = "",
    val c_updated: String = "",
    val c_expiry: String = "",
    val api_cust_key: String = "",
    val store_address: String? = "",
    val kyc : CustomerKyc? = CustomerKyc(),
    val bank: CustomerBankModel? = CustomerBankModel(),
    val last_seen: LastSeen? = null,
    val counts: CustomerCountData? = null,
    val pend_count: String = "",
    val prog_count: String = "",
    val ready_count: String = "",
    val all_count: String = "",
    val due_count: String = "",
    val overdue: String = "",
    val sc_id: String = "",
) : java.io.Serializable {
    // Reports the first problem through onError, or an empty message when the form is valid
    fun checkForm(onError: (String) -> Unit): Boolean {
        var form = true
        // The when takes only the first matching branch, so only one error is reported. Length is
        // checked only after emptiness, so "98765" gives "Invalid mobile number".
        when {
            c_name.isEmpty() -> {
                onError("must provide name")
                form = false
            }

            c_mno.isEmpty() -> {
                onError("must provide mobile number")
                form = false
            }

            c_mno.length != 10 -> {
                onError("Invalid mobile number")
                form = false
            }
        }
        // Sending an empty message on success lets the caller clear any earlier error.
        if (form) {
            onError("")
        }
        return form
    }

    /**
     * A code of "A12" gives "Shop (A12)". A code made only of blanks leaves just the name.
     */
    fun getCustomerName(): String = "$c_name${if (c_code.trim().isNotEmpty()) " ($c_code)" else ""}"

    val params: Map<String, String>
        get() {
            // linkedMapOf keeps insertion order, so keys come out in the order they are added.
            val arrayList: MutableMap<String, String> = linkedMapOf(
                "name" to c_name,
                "mno" to c_mno,
                "mno1" to c_mno1,
                "cmp_name" to c_cmp_name,
                "email" to c_email,
            )
            // A null date leaves its key out, but an empty string is still sent.
            c_dob?.let { arrayList.put("dob", it) }
            c_anniversary?.let { arrayList.put("anniversary", it) }
            arrayList["code"] = c_code
            // A blank id leaves c_id out of the map.
            if (c_id.isNotEmpty()) {
                arrayList["c_id"] = c_id
            }
            arrayList["address"] = c_address
            return arrayList
        }

    /**
     * "0000-00-00" counts as no date. Any other value is parsed by toLocalDate, which throws on
     * text that is not an ISO date.
     */
    fun getBirthday(): String =
        if (c_dob.isNullOrEmpty() || c_dob == "0000-00-00") ""
        else c_dob?.toLocalDate().toString()

    fun getAnniversary(): String =
        if (c_anniversary.isNullOrEmpty() || c_anniversary == "0000-00-00") ""
        else c_anniversary?.toLocalDate().toString()

}
