/*
 * Decodes a response envelope whose data field holds one CashfreeCreateOrderModel.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class CashfreeCreateOrderResponse(
    val data: CashfreeCreateOrderModel
)
