/*
 * Models one calculator product, with its charge fields held as strings.
 */
package com.obbevia.sales.screens.calculator

import kotlinx.serialization.Serializable

/**
 * When a charge field is missing on decoding, its default of "0" is used.
 */
@Serializable
data class CalculatorProduct(
    val cp_id: String,
    val name: String,
    val mc_percent: String = "0",
    val mc_amount: String = "0",
    val packing_charge: String = "0",
    val hallmark_charge: String = "0"
): java.io.Serializable
