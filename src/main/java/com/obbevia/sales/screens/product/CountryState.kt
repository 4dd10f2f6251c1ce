/*
 * Serializable state id and name, both required when decoding.
 */
package com.obbevia.sales.screens.product

import kotlinx.serialization.Serializable

@Serializable
data class CountryState(
    val st_id: String,
    val st_name: String,
)
