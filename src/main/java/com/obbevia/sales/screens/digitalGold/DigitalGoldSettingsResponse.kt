/*
 * Wraps the digital gold settings under a top-level data key, so the payload decodes as an object.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
data class DigitalGoldSettingsResponse(
    val data: DigitalGoldSettings
)
