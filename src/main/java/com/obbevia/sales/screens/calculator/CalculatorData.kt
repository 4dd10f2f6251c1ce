/*
 * Calculator payload of metal rates, products and GST rate, serializable by both
 * kotlinx.serialization and Java.
 */
package com.obbevia.sales.screens.calculator

import com.obbevia.sales.models.MetalRateModel
import kotlinx.serialization.Serializable

@Serializable
data class CalculatorData(
    val metal_rates: List<MetalRateModel>,
    val products: List<CalculatorProduct>,
    val gst_rate: String
) : java.io.Serializable
