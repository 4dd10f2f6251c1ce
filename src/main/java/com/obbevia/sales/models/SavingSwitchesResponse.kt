package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * Envelope of customer-scheme/get_saving_switches; written by the finance helper for savingPlan's
 * callers.
 */
@Serializable
data class SavingSwitchesResponse(
    val data: SavingSwitchModel
)
