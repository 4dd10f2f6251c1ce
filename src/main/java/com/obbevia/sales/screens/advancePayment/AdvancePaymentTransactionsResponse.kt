/*
 * Decodes a payload whose data key holds the transaction list.
 */
package com.obbevia.sales.screens.advancePayment

import kotlinx.serialization.Serializable

@Serializable
data class AdvancePaymentTransactionsResponse (
    var data: List<AdvancePaymentTransaction>
)
