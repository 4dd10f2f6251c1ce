package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * customer-scheme/get_saving_switches: whether saving plans can be joined and paid online, and
 * whether the customer has done KYC ("1" or "0").
 */
@Serializable
data class SavingSwitchesResponse(
    val data: SavingSwitchModel? = null
)

@Serializable
data class SavingSwitchModel(
    val spc_has_online_signup: String = "",
    val spc_has_online_payment: String = "",
    val has_kyc: String = ""
)
