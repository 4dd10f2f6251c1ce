/*
 * Serializable status record whose fields, including payment_id and created_at, are all non-null
 * strings.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
data class DigitalGoldTransactionStatus(
    val id: String,
    val payment_id: String,
    val msg: String,
    val status: String,
    val created_at: String
)
