/*
 * A serializable product record whose fields default to empty strings, empty lists or null, so
 * partially filled payloads still build a valid object. Computed getters turn the raw string
 * fields into display values: an image URL, a price or weight label, marketing text, a wishlist
 * flag, a purity list and stock status text with a color. Each getter recomputes from the stored
 * fields on every access.
 */
package com.obbevia.sales.models

import androidx.compose.ui.graphics.Color
import com.obbevia.sales.constants.CLOUDINARY_PRODUCT
import com.obbevia.sales.theme.green
import com.obbevia.sales.theme.lightRedColor
import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val p_id: String = "",
    val p_subcat: String = "",
    val pro_name: String = "",
    val pro_img1: String = "",
    val label: String = "",
    val pro_new: String = "",
    val pro_views: String = "",
    val pro_weight: String = "",
    val pro_stone_weight: String = "",
    val rating: String = "",
    val is_cart: String = "",
    val cart: CartProduct? = null,
    val count: String = "",
    val total: String = "",
    val pro_status: String = "",
    val pro_purity: String = "",
    val purity: String = "",
    val subcat_label: String = "",
    val pro_url: String = "",
    val pro_gross_weight: String = "",
    val pro_diamond_weight: String = "",
    val pro_desc: String = "",
    val photos: List<String> = listOf(),
    val wsp: WhatsApp? = null,
    val pp_total: String = "",
    val specifications: List<KeyValueModel> = emptyList(),
    val price: List<PriceNameValue> = emptyList(),
    val pro_brand: String = "",
    val customer_wishlist: WishListProduct? = null
) : java.io.Serializable {
    /**
     * Takes the first photo, else pro_img1, else "1" when both are missing, and prefixes it with
     * CLOUDINARY_PRODUCT.
     */
    val image: String
        get() = CLOUDINARY_PRODUCT + (photos.firstOrNull() ?: pro_img1.ifEmpty { "1" })

    /**
     * Price wins over weight, so showWeight is ignored when showPrice is true. With gross "2.500",
     * net "0.000" and stone "0.150", the result is "G.W: 2.500 g, 0.150 ct".
     */
    fun getWeightString(showPrice: Boolean, showWeight: Boolean): String {
        if (showPrice) {
            // A total of exactly "0" gives an empty label.
            if (pp_total == "0") return ""
            return "\u20b9 $pp_total"
        } else {
            val weights = StringBuilder()
            if (showWeight) {
                appendNonZeroValue(weights, "G.W: $pro_gross_weight g")
                appendNonZeroValue(weights, "N.W: $pro_weight g")
                appendNonZeroValue(weights, "$pro_stone_weight ct")
            }
            return weights.toString()
        }
    }

    // Appends the value comma-separated, skipping zero weights
    private fun appendNonZeroValue(weights: StringBuilder, value: String) {
        // Zero weights are matched by the whole word "0.000", so a zero printed with any other
        // number of decimals is appended anyway.
        if (value.split(" ").none { it == "0.000" }) {
            // The separator goes only between entries, so the first one has no leading comma.
            if (weights.isNotEmpty()) {
                weights.append(", ")
            }
            weights.append(value)
        }
    }

    val description: String
        get() {
            var text = "Introducing $pro_name by $pro_brand.\n"
            text += "Elevate your style with this stunning $pro_name, perfect for any occasion. Order yours today and add a touch of elegance to your jewelry collection."
            return text
        }

    /**
     * Renames the JVM getter from the default isWishList to getIsWishList.
     */
    @get:JvmName("getIsWishList")
    val isWishList: Boolean
        get() {
            return customer_wishlist != null
        }

    /**
     * Splits without trimming, so an empty pro_purity yields a list holding one empty string.
     */
    val purities: List<String>
        get() = pro_purity.split(",")
    /**
     * Any code not listed gives empty text with Color.Unspecified.
     */
    val stockStatusInfo: Pair<String, Color>
        get() = when (pro_status) {
            "1" -> Pair("In Stock", Color(0xFF4CAF50))
            "2" -> Pair("Made to order", lightRedColor)
            "4" -> Pair("Contact us", green)
            "5" -> Pair("SOLD OUT", Color.Gray)
            else -> Pair("", Color.Unspecified)
        }
}
