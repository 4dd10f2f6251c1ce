package com.obbevia.sales.screens.advancePayment

import kotlinx.serialization.Serializable

/**
 * One transaction under "data", as the details and purchase-details endpoints send it.
 */
@Serializable
data class AdvancePaymentTransactionResponse(
    val data: AdvancePaymentTransaction
)
