/*
 * Holds an order cancellation's id, status, refund details, reason and update time as text.
 */
package com.obbevia.sales.screens.product

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
class OrderCancelRequest(
    val id:             String,
    val status:         String,
    val refund_status:  String,
    val refund_remarks: String,
    val reason:         String,
    val updated_at:     String
)
