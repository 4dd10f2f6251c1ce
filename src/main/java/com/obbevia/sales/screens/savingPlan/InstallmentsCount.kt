/*
 * Serializable wrapper holding an installment count as a String, not a number.
 */
package com.obbevia.sales.screens.savingPlan

import kotlinx.serialization.Serializable

@Serializable
data class InstallmentsCount(var count: String)
