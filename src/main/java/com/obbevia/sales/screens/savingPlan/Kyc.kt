/*
 * Serializable pair of integer ids; each defaults to 0 when absent from the input.
 */
package com.obbevia.sales.screens.savingPlan

import kotlinx.serialization.Serializable

@Serializable
data class Kyc(
    var ck_id: Int = 0,
    var ck_c_id: Int = 0
)
