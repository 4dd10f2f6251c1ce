/*
 * Holds one cart line with string-typed quantities and prices, a non-null product fallback, and a
 * display label built from the session's app switches, which are read again on every access.
 */
package com.obbevia.sales.models

import com.obbevia.sales.SessionManager
import kotlinx.serialization.Serializable

@Serializable
data class CartProduct(
    val cc_id: String,
    var cc_comment: String? = "",
    var cc_count: String? = "",
    val cc_weight: String? = "",
    val cc_purity: String? = "",
    val cc_stone_weight: String? = "",
    val cc_gross_weight: String? = "",
    val cc_size: String? = "",
    val cc_sp: String? = "",
    val cc_sub_total: String? = "",
    val product: Product?
) {
    /**
     * Returns a new default Product on each access when product is null.
     */
    val pro: Product
        get() = product ?: Product()

    // Price when prices are shown, otherwise weight and/or purity per the app switches.
    val weightString: String
        get() {
            val switchObj = SessionManager.appSettings?.switches ?: return ""
            // A switch is on only when its value is "1", ignoring case.
            val showPrice = switchObj.cwd_show_price.equals("1", true)
            val showWeight = switchObj.cwd_show_weight.equals("1", true)
            val showPurity = switchObj.cwd_show_purity.equals("1", true)

            // Price mode returns early, so weight and purity never show, even when no price
            // exists.
            if (showPrice) {
                val price = when {
                    // "0" counts as absent: cc_sp "0" with cc_sub_total "1200" gives "₹ 1200".
                    !cc_sp.isNullOrBlank() && cc_sp != "0" -> "₹ ${cc_sp!!}"
                    !cc_sub_total.isNullOrBlank() && cc_sub_total != "0" -> "₹ ${cc_sub_total!!}"
                    else -> ""
                }
                return price
            }

            if (!showWeight) return ""

            val weight = cc_weight
            // Only the exact text "0.000" is treated as zero weight.
            val hasWeight = !weight.isNullOrBlank() && weight != "0.000"
            val purity = cc_purity
            val hasPurity = !purity.isNullOrBlank()

            return buildString {
                if (hasWeight) {
                    append(cc_weight).append(" Grams")
                }
                // Weight "5.2" with purity "22k" gives "5.2 Grams - 22K".
                if (hasWeight && showPurity && hasPurity) {
                    append(" - ")
                }
                if (showPurity && hasPurity) {
                    append(cc_purity?.uppercase() ?: "")
                }
            }
        }
}
