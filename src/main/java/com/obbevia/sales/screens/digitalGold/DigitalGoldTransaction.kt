/*
 * Holds one digital metal transaction, deserialized with kotlinx.serialization and keeping amounts
 * and dates as strings, and derives display text and an icon from it. A type of "1" is treated as
 * a booking and any other type as a redemption.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_digi_gold_redeemed_cash
import com.obbevia.sales.resources.ic_gold_bag
import com.obbevia.sales.resources.ic_silver_bag
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.DrawableResource

@Serializable
data class DigitalGoldTransaction(
    val cgst: String? = null,
    val created_at: String? = null,
    val dcp_c_id: String? = null,
    val dcp_id: String,
    val igst: String? = null,
    val invoice_id: String? = null,
    val metal: String,
    val metal_locked_gram: String,
    val metal_rate: String? = null,
    val order_id: String? = null,
    val payment_mode: String? = null,
    val purity: String,
    val status: String,
    val subtotal: String? = null,
    val total: String,
    val transaction_id: String? = null,
    val type: String,
    val updated_at: String,
    val status_list: List<DigitalGoldTransactionStatus>? = null,
    val receipt: String? = null,
    val receipt_id: String? = null,
    val balance: String? = null
) {
    fun getName(): String{
        // The local shadows the property, and its leading space separates it from the metal, so
        // metal "gold" with type "1" gives "Gold Booked".
        val type = if (type == "1") {
            " Booked"
        } else " Redeemed"
        return "${metal.capitalize(Locale.current)}$type"
    }

    fun getWeight(): String{
        val metal = metal.capitalize(Locale.current)
        // For example, "1.5", "silver" and "24k" give "1.5 gm Silver, 24K".
        return "$metal_locked_gram gm $metal, ${purity.uppercase()}"
    }

    fun getIcon(): DrawableResource {
        return if (type.equals("1", true)){
            // For bookings, any metal other than gold, in any letter case, gets the silver bag.
            if (metal.equals("gold", true)) {
                Res.drawable.ic_gold_bag
            } else {
                Res.drawable.ic_silver_bag
            }
        } else Res.drawable.ic_digi_gold_redeemed_cash
    }
}
