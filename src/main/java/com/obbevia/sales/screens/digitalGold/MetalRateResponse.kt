/*
 * Wraps a list of MetalRate entries under a serialized data key.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
data class MetalRateResponse(
    val data: List<MetalRate>
)
