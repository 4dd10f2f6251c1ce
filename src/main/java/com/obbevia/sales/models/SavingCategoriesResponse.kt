/*
 * Serializable wrapper for a response whose data field lists saving categories.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class SavingCategoriesResponse(
    val data: List<SavingCategory>
)
