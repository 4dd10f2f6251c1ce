/*
 * Holds one customer's address, gender, identity-proof, PAN and nominee details as plain strings,
 * so the same record can be encoded by both kotlinx.serialization and Java serialization.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so kotlinx.serialization can decode input that
 * leaves out any key, and a no-argument CustomerKyc() gives an all-blank record.
 */
@Serializable
data class CustomerKyc(
    val ck_id: String = "",
    val ck_address: String = "", val ck_city: String = "", val ck_state: String = "",
    val ck_pin: String = "", val ck_gender: String = "", val ck_pan_no: String = "",
    val ck_proof_type: String = "", val ck_proof_no: String = "",
    val ck_nominee_name: String = "", val ck_nominee_dob: String = "",
    val ck_nominee_gender: String = "", val ck_nominee_proof_type: String = "",
    val ck_nominee_proof_no: String = "", val ck_nominee_relation: String = "",
    val ck_updated: String = ""
) : java.io.Serializable
