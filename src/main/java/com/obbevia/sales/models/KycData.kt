/*
 * Groups profile, KYC and bank records; every field defaults, so missing JSON keys still decode.
 */
package com.obbevia.sales.models

import com.obbevia.sales.screens.profile.Customer
import kotlinx.serialization.Serializable

@Serializable
data class KycData(
    val profile: Customer = Customer(),
    val kyc: CustomerKyc = CustomerKyc(),
    val bank: KycBank = KycBank(),
) : java.io.Serializable
