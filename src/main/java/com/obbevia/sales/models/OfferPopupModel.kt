/*
 * Serializable holder for cp_url: a missing key decodes as an empty string, while an explicit null
 * stays null.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class OfferPopupModel(
    val cp_url : String ?= ""
)
