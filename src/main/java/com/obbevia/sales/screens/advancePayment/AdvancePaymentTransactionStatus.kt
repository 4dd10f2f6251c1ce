/*
 * Serializable status record for an advance payment; its snake_case property names are used
 * directly as the JSON keys.
 */
package com.obbevia.sales.screens.advancePayment

import kotlinx.serialization.Serializable

@Serializable
data class AdvancePaymentTransactionStatus(
    val id: String,
    val payment_id: String,
    val msg: String,
    val status: String,
    val created_at: String
) {
}
