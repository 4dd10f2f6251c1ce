/*
 * Wraps a list of balance records found under a top-level data key.
 */
package com.obbevia.sales.screens.advancePayment

import kotlinx.serialization.Serializable

@Serializable
data class AdvancePaymentBalanceResponse(
    val data: List<AdvancePaymentBalance>
)
