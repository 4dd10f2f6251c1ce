/*
 * Carries session and customer details as plain strings in a mutable, serializable record.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent keys and a no-argument constructor
 * exists.
 */
@Serializable
data class SessionModel (
    var c_id: String = "",
    var c_status: String = "",
    var c_name: String = "",
    var api_cust_key: String = "",
    var token: String = "",
    var c_mno: String = "",
    var cs_id: String = "",
    var c_cmp_name: String = "",
    var c_email: String = "",
    var c_type: String = "1"

        )
