/*
 * Wraps one Customer under the key "data", and has no default, so that key is required.
 */
package com.obbevia.sales.screens.customers

import kotlinx.serialization.Serializable

@Serializable
data class CustomerResponse(
    val data: Customer
)
