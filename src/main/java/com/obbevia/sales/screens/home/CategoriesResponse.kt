/*
 * Wraps the category list under a data key for kotlinx.serialization decoding.
 */
package com.obbevia.sales.screens.home

import com.obbevia.sales.models.ProductCategory
import kotlinx.serialization.Serializable

@Serializable
data class CategoriesResponse(
    val data: List<ProductCategory>
)
