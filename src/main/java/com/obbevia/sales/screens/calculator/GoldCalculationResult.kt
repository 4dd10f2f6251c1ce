/*
 * Holds a gold price breakdown as preformatted strings alongside its GoldCalculationModel.
 */
package com.obbevia.sales.screens.calculator

import kotlinx.serialization.Serializable

/**
 * Both kotlinx and Java serialization apply, so the nested model must support each.
 */
@Serializable
data class GoldCalculationResult(
    val metalValue: String,
    val totalMakingCharges: String,
    val gst: String,
    val totalAmount: String,
    val subtotal: String,
    val data: GoldCalculationModel
) : java.io.Serializable
