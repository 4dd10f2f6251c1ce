/*
 * Wraps KycData in a required data field; missing it fails decoding.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class KycResponse(
    val data: KycData
)
