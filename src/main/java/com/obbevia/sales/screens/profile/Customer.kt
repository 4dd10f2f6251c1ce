/*
 * Serializable customer record in which every field has a default, so decoding accepts missing
 * keys; only the two date fields may be null.
 */
package com.obbevia.sales.screens.profile

import kotlinx.serialization.Serializable

@Serializable
data class Customer(
    val c_id: String = "",
    var c_name: String = "",
    val c_cmp_name: String = "",
    var c_mno: String = "",
    var c_email: String = "",
    var c_dob: String? = null,
    var c_anniversary: String? = null
)
