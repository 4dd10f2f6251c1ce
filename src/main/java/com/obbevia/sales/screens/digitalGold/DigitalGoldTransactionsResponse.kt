/*
 * Serializable wrapper whose data list holds the decoded digital gold transactions.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
data class DigitalGoldTransactionsResponse(
    var data: List<DigitalGoldTransaction>
)
