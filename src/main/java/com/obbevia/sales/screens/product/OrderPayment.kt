package com.obbevia.sales.screens.product

import kotlinx.serialization.Serializable

/**
 * Every field is a String, so amounts like subtotal, cgst, sgst and total must be parsed before any
 * arithmetic.
 */
@Serializable
data class OrderPayment(
    val cop_id: String,
    val cop_order_id: String,
    val cop_corp_id: String,
    val invoice_no: String,
    val order_id: String,
    val transaction_id: String,
    val payment_mode: String,
    val subtotal: String,
    val cgst: String,
    val sgst: String = "",
    val round_off: String,
    val total: String,
    val status: String,
    val updated_at: String,
    val created_at: String
)
