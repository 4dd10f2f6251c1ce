/*
 * Wraps the digital gold terms as a list under the payload's data key.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
data class DigitalGoldTermsResponse(
    val data: List<DigitalGoldTerm>
)
