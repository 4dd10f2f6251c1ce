/*
 * Serializable digital-gold settings such as min_amount, max_amount and the KYC flags, all held as
 * mutable Strings.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
class DigitalGoldSettings (
   var  dcs_id: String,
   var  min_amount: String,
   var  max_amount: String,
   var  created_at: String,
   var  has_kyc: String,
   var  need_kyc: String,
   var  updated_at: String,
) {
}
