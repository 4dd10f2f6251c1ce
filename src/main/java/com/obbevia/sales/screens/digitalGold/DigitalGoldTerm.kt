/*
 * Holds one term's text; the property name is used as the payload key dct_content.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
data class DigitalGoldTerm(
    var dct_content: String
)
