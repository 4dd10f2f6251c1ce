/*
 * Wraps the list of FAQ entries under a data key for kotlinx serialization.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
data class DigitalGoldFaqResponse(
    val data: List<FaqModel>
)
