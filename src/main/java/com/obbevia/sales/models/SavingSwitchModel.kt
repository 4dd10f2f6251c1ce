package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * Saving-scheme switches of the signed-in customer ("1" on, "0" off); written by the finance helper
 * for savingPlan's callers.
 */
@Serializable
data class SavingSwitchModel(
    val has_kyc: String? = null,
    val spc_has_online_signup: String? = null,
    val spc_has_online_payment: String? = null
)
