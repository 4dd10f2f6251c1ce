/*
 * Serializable holder for one string read from the sct_content key.
 */
package com.obbevia.sales.screens.savingPlan

import kotlinx.serialization.Serializable

@Serializable
data class SavingTerms(
    val sct_content: String
)
