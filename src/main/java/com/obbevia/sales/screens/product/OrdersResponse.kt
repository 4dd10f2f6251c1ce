/*
 * Models a serialized payload whose data field lists OrderSmall entries.
 */
package com.obbevia.sales.screens.product

import kotlinx.serialization.Serializable

/**
 * The serialized key comes from the property name, so renaming changes it.
 */
@Serializable
data class OrdersResponse(val data: List<OrderSmall>)
