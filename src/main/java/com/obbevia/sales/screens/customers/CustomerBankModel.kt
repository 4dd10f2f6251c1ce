/*
 * Holds one customer bank account record with every field a string defaulting to empty, so it can
 * be encoded with kotlinx.serialization and also passed along as a java.io.Serializable object.
 */
package com.obbevia.sales.screens.customers

import kotlinx.serialization.Serializable

@Serializable
data class CustomerBankModel(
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
