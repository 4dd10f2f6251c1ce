/*
 * One metal holding's balance record, where weight, purity and avg_rate stay strings and both ids
 * may be null.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
data class DigitalGoldBalance(
    val created_at: String,
    val dcb_c_id: Int?,
    val id: Int?,
    val metal: String,
    val purity: String,
    val updated_at: String,
    val weight: String,
    val avg_rate: String
)
