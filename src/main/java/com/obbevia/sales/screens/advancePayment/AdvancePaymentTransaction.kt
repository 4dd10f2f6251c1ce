/*
 * Holds one advance payment transaction as kotlinx-serializable strings, with absent fields
 * defaulting to empty text or null timestamps, and picks the drawable shown for it from its
 * status.
 */
package com.obbevia.sales.screens.advancePayment

import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_advance_payment_rupee_bag
import com.obbevia.sales.resources.ic_digi_gold_redeemed_cash
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.DrawableResource

@Serializable
data class AdvancePaymentTransaction(
    val created_at: String? = null,
    val dcp_id: String = "",
    val order_id: String = "",
    val payment_mode: String = "",
    val status: String = "",
    val total: String = "",
    val transaction_id: String = "",
    val type: String = "",
    val updated_at: String? = null
) {
    /**
     * Case is ignored, so "PAID" also gets the rupee bag; any other status, including the empty
     * default, gets the redeemed-cash icon.
     */
    fun getIcon(): DrawableResource = if (status.equals("Paid", true)) {
        Res.drawable.ic_advance_payment_rupee_bag
    } else {
        Res.drawable.ic_digi_gold_redeemed_cash
    }
}
