/*
 * Serializable order summary; item may be null, while co_items stays a String.
 */
package com.obbevia.sales.screens.product

import kotlinx.serialization.Serializable

@Serializable
data class OrderSmall(
    val co_order_id: String, val co_created_date: String, val item: OrderProduct?, val co_items: String
)
