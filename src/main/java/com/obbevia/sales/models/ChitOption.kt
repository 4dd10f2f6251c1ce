/*
 * Describes one selectable option by a string type code and a display name, and derives all of its
 * presentation from that code alone. Each derived property is a getter without a backing field, so
 * it is worked out from type on every read, is left out of serialization, and follows any later
 * change to the mutable type. Codes "1" through "7" map to texts, drawables and theme colours. Any
 * other code falls back to empty texts and fixed default visuals.
 */
package com.obbevia.sales.models

import androidx.compose.ui.graphics.Color

import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.extra_advance_payment
import com.obbevia.sales.resources.extra_custom_order
import com.obbevia.sales.resources.extra_digi_gold
import com.obbevia.sales.resources.extra_digi_silver
import com.obbevia.sales.resources.extra_gold_calculator
import com.obbevia.sales.resources.extra_saving_plan
import com.obbevia.sales.resources.ic_digital_gold_index
import com.obbevia.sales.resources.ic_gift_card_index
import com.obbevia.sales.theme.ExtraCustomOrder
import com.obbevia.sales.theme.ExtraCustomOrderStroke
import com.obbevia.sales.theme.ExtraDigiAmount
import com.obbevia.sales.theme.ExtraDigiAmountStroke
import com.obbevia.sales.theme.ExtraDigiGold
import com.obbevia.sales.theme.ExtraDigiGoldStroke
import com.obbevia.sales.theme.ExtraDigiSilver
import com.obbevia.sales.theme.ExtraDigiSilverStroke
import com.obbevia.sales.theme.ExtraGoldCalculator
import com.obbevia.sales.theme.ExtraGoldCalculatorStroke
import com.obbevia.sales.theme.ExtraSavingPlan
import com.obbevia.sales.theme.ExtraSavingPlanStroke

import kotlinx.serialization.Serializable

import org.jetbrains.compose.resources.DrawableResource

/**
 * Only type and name are serialized, and name plays no part in any of the derived values below.
 */
@Serializable
data class ChitOption(
    var type: String,
    var name: String
) {
    /**
     * Code "7" has no long subtitle here, so it yields an empty string even though subtitle
     * returns text for it; unknown codes also give an empty string.
     */
    val longSubtitle: String
        get() {
            return when (type) {
                "1" -> "Book, track and manage digital gold effortlessly"
                "2" -> "Join monthly installment plans and start saving effortlessly"
                "3" -> "Gift yourself or your loved ones with our versatile Gift Voucher option"
                "4" -> "Book, track and manage digital silver effortlessly"
                "5" -> "Easily manage your custom order list find add new customer orders with convenience"
                "6" -> "With advance digi amount, you can pay upfront and redeem your balance effortlessly at the store"
                else -> ""
            }
        }

    val subtitle: String
        get() {
            return when (type) {
                "1" -> "Book, Track & Manage Digi Gold"
                "2" -> "Join Monthly Installment Plans"
                "3" -> "Gift yourself or your loved ones"
                "4" -> "Book, Track & Manage Digi Silver"
                "5" -> "Easily Manage Your Custom Orders"
                "6" -> "Track Advance Payments Easily"
                "7" -> "Instant Gold Value Calculator"
                else -> ""
            }
        }

    /**
     * Unknown codes still get an image, ic_digital_gold_index, so every option has a drawable to
     * show.
     */
    val image: DrawableResource
        get() {
            return when (type) {
                "1" -> Res.drawable.extra_digi_gold
                "2" -> Res.drawable.extra_saving_plan
                "3" -> Res.drawable.ic_gift_card_index
                "4" -> Res.drawable.extra_digi_silver
                "5" -> Res.drawable.extra_custom_order
                "6" -> Res.drawable.extra_advance_payment
                "7" -> Res.drawable.extra_gold_calculator
                else -> Res.drawable.ic_digital_gold_index
            }
        }

    /**
     * Code "3" reuses the saving-plan fill, and so does every unknown code, so those options share
     * the colour of code "2".
     */
    val color: Color
        get() {
            return when (type) {
                "1" -> ExtraDigiGold
                "2" -> ExtraSavingPlan
                "3" -> ExtraSavingPlan
                "4" -> ExtraDigiSilver
                "5" -> ExtraCustomOrder
                "6" -> ExtraDigiAmount
                "7" -> ExtraGoldCalculator
                else -> ExtraSavingPlan
            }
        }

    /**
     * Each case matches the same case in color, so every fill gets its own stroke; for example,
     * code "5" pairs ExtraCustomOrder with ExtraCustomOrderStroke.
     */
    val strokeColor: Color
        get() {
            return when (type) {
                "1" -> ExtraDigiGoldStroke
                "2" -> ExtraSavingPlanStroke
                "3" -> ExtraSavingPlanStroke
                "4" -> ExtraDigiSilverStroke
                "5" -> ExtraCustomOrderStroke
                "6" -> ExtraDigiAmountStroke
                "7" -> ExtraGoldCalculatorStroke
                else -> ExtraSavingPlanStroke
            }
        }
}
