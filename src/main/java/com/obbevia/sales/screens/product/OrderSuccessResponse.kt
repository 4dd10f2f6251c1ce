/*
 * Serializable holder of a single mutable order_id String.
 */
package com.obbevia.sales.screens.product

import kotlinx.serialization.Serializable

@Serializable
class OrderSuccessResponse(
    var order_id: String
)
