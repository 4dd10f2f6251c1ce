/*
 * Carries a customer's tallies as strings, and can be handled by both kotlinx.serialization and
 * java.io.Serializable.
 */
package com.obbevia.sales.screens.customers

import kotlinx.serialization.Serializable

/**
 * Every field defaults to "0", so input that leaves out a key still decodes.
 */
@Serializable
data class CustomerCountData(
    val chit_count: String = "0",
    val adg_count: String = "0",
    val cart_count: String = "0",
    val wish_count: String = "0",
    val pro_view: String = "0",
    val cust_order: String = "0",
    val order_count: String = "0",
    val gift_count: String = "0",
    val repair: String = "0"
): java.io.Serializable
