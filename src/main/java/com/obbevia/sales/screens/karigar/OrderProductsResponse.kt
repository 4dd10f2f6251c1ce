/*
 * Holds a list of order products, serializable by kotlinx.serialization and java.io.
 */
package com.obbevia.sales.screens.karigar

import com.obbevia.sales.screens.product.OrderProduct

import kotlinx.serialization.Serializable

@Serializable
data class OrderProductsResponse(
    val data: List<OrderProduct>
) : java.io.Serializable
