/*
 * Holds one store bank account as plain string fields, decoded with kotlinx.serialization.
 */
package com.obbevia.sales.screens.home

import kotlinx.serialization.Serializable

/**
 * The empty-string defaults let records with absent keys still decode.
 */
@Serializable
data class StoreBankAccount(
    var cbd_id: String = "",
    var cbd_acc_name: String = "",
    var cbd_bank_name: String = "",
    var cbd_account_no: String = "",
    var cbd_ifsc_code: String = "",
    var cbd_branch_name: String = "",
    var cbd_created: String = ""
)
