/*
 * Serializable wrapper carrying a single string payload in its data field.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
data class DigitalGoldTransactionHtmlResponse(
    val data: String
)
