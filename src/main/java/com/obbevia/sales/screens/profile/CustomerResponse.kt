/*
 * Serializable envelope that holds one Customer under a field named data.
 */
package com.obbevia.sales.screens.profile

import kotlinx.serialization.Serializable

@Serializable
data class CustomerResponse(
    val data: Customer
)
