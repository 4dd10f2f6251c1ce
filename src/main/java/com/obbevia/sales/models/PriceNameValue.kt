/*
 * Serializable name and integer value pair. Neither field has a default, so decoding fails if
 * either key is missing.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class PriceNameValue(
    val name : String,
    val value : Int
)
