/*
 * Serializable balance record; total_amount stays a string, so callers must parse amounts
 * themselves.
 */
package com.obbevia.sales.screens.advancePayment

import kotlinx.serialization.Serializable

@Serializable
data class AdvancePaymentBalance(
    val id: String,
    val total_amount: String
)
