/*
 * Wraps one CalculatorData under the serialized name data, with both serialization forms.
 */
package com.obbevia.sales.screens.calculator

import kotlinx.serialization.Serializable

@Serializable
data class CalculatorProductsResponse(
    val data: CalculatorData
): java.io.Serializable
