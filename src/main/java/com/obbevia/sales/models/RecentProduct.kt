/*
 * Serializable record of a product seen at cspv_datetime.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class RecentProduct(
    val cspv_id: String,
    val cspv_datetime: String,
     val product: Product?
) {
    /**
     * A null product yields a default Product() instead.
     */
    val pro:Product
        get() = product?: Product()
}
