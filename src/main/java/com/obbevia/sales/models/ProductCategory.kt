/*
 * Serializable product category that nests subcategories through children, with a derived icon.
 */
package com.obbevia.sales.models

import com.obbevia.sales.extensions.toProductImage
import kotlinx.serialization.Serializable

@Serializable
data class ProductCategory(
    val cat_id: String,
    val cat_name: String,
    val cat_icon: String = "",
    val p_count: String = "",
    val pro_img1: String,
    val children: List<ProductCategory> = emptyList()
) {
    /**
     * A blank cat_icon falls back to pro_img1; either passes through toProductImage.
     */
    val icon: String
        get() = (if(cat_icon.isBlank()) pro_img1 else cat_icon).toProductImage()
}
