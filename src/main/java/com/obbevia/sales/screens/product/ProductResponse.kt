/*
 * Wraps a single Product under a "data" key for deserialization.
 */
package com.obbevia.sales.screens.product

import com.obbevia.sales.models.Product

import kotlinx.serialization.Serializable

@Serializable
data class ProductResponse(
    val data: Product
)
