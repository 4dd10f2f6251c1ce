/*
 * Holds one banner record for kotlinx.serialization; with no @SerialName, the scb_url property
 * maps to a key of the same name.
 */
package com.obbevia.sales.screens.savingPlan

import kotlinx.serialization.Serializable

@Serializable
data class SavingBanner(
    val scb_url: String
)
