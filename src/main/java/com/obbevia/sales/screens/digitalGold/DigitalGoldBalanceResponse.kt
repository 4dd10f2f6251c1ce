/*
 * Wraps the balance list under a JSON data key for kotlinx serialization.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
data class DigitalGoldBalanceResponse(
    val data: List<DigitalGoldBalance>
)
