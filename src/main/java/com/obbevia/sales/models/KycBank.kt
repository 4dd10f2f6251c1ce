/*
 * Holds one bank account record as plain strings, serializable both with kotlinx.serialization and
 * java.io.Serializable.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to empty, so kotlinx decoding tolerates missing keys.
 */
@Serializable
data class KycBank(
    val cb_id: String = "",
    val cb_c_id: String = "",
    val cb_bank_name: String = "",
    val cb_acc_holder_name: String = "",
    val cb_branch: String = "",
    val cb_ifsc_code: String = "",
    val cb_acc_no: String = "",
    val cb_type: String = "",
    val cb_is_default: String = "",
    val cb_updated: String = "",
    val created_at: String = ""
) : java.io.Serializable
