/*
 * Serializable wrapper whose data field carries the SavingAccountDetails payload.
 */
package com.obbevia.sales.screens.savingPlan

import com.obbevia.sales.models.SavingAccountDetails
import kotlinx.serialization.Serializable

@Serializable
data class SavingPaymentHistoryResponse(
    val data: SavingAccountDetails,
)
