/*
 * Wraps a CreateOrderModel under a single data field in the serialized form.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateOrderResponse(val data: CreateOrderModel)
