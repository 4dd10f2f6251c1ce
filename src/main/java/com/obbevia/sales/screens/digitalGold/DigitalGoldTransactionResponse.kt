/*
 * Serializable wrapper holding one DigitalGoldTransaction in a mutable data field.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
data class DigitalGoldTransactionResponse(
    var data: DigitalGoldTransaction
)
