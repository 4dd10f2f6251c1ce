/*
 * Serializable wrapper whose required data property holds the Address list.
 */
package com.obbevia.sales.screens.profile

import kotlinx.serialization.Serializable

@Serializable
data class AddressesResponse(
    val data: List<Address>
)
