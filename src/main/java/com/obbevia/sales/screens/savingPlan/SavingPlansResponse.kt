/*
 * Serializable wrapper holding the SavingPlan list under the key data.
 */
package com.obbevia.sales.screens.savingPlan

import com.obbevia.sales.models.SavingPlan
import kotlinx.serialization.Serializable

@Serializable
data class SavingPlansResponse(
    val data: List<SavingPlan>
)
