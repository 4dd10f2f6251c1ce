/*
 * Serializable branch record whose snake_case fields default to empty strings, so absent keys
 * still decode.
 */
package com.obbevia.sales.screens.profile

import kotlinx.serialization.Serializable

@Serializable
data class BranchModel(
    val corp_id: String = "",
    val corp_cmp_name: String = "",
    val corp_logo: String = "",
    val corp_address1: String = "",
    val corp_mno: String = ""
)
