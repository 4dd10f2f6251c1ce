/*
 * Serializable wrapper that holds a list of country states under a data property.
 */
package com.obbevia.sales.screens.profile

import com.obbevia.sales.screens.product.CountryState
import kotlinx.serialization.Serializable

@Serializable
data class CountryStatesResponse(
    val data: List<CountryState>
)
