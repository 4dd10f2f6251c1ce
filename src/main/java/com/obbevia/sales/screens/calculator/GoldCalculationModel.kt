/*
 * Holds the mutable inputs for a gold price calculation, serializable through both
 * kotlinx.serialization and java.io.Serializable.
 */
package com.obbevia.sales.screens.calculator

import kotlinx.serialization.Serializable

/**
 * Every field defaults to zero except gstPercent, which starts at 3.
 */
@Serializable
data class GoldCalculationModel(
    var weight: Float = 0f,
    var metalRate: Float = 0f,
    var makingChargePercent: Float = 0f,
    var makingChargeAmountPerGram: Float = 0f,
    var stoneCharges: Float = 0f,
    var packingCharge: Float = 0f,
    var hallmarkingCharge: Float = 0f,
    var gstPercent: Float = 3f
) : java.io.Serializable
