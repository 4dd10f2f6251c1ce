/*
 * Holds one serializable saving-plan record with string fields and turns its amounts and titles
 * into display text chosen by sp_rate_cut: "3" and "2" show grams, any other code shows rupees.
 */
package com.obbevia.sales.models

import com.obbevia.sales.extensions.toGrams
import com.obbevia.sales.extensions.toRupees
import kotlinx.serialization.Serializable

@Serializable
data class SavingPlan(
    val sp_corp_id: String? = null,
    val sp_id: String,
    val sp_name: String? = null,
    val sp_type: String? = null,
    val sp_short_desc: String? = null,
    val sp_months: String? = null,
    val sp_free_months: String? = null,
    val sp_amount: String,
    val sp_rate_cut: String,
    val sp_sub_total: String? = null,
    val sp_insentive: String? = null,
    val sp_total: String? = null,
    val sp_status: String? = null,
    val sp_metal: String,
    val sp_purity: String? = null,
    val sp_created: String? = null,
    val sp_group_code: String? = null
) : java.io.Serializable {

    /**
     * True only for codes "2" and "3"; switches both titles to metal wording.
     */
    val isRateCut: Boolean
        get() = sp_rate_cut == "2" || sp_rate_cut == "3"

    /**
     * Also true for code "1", where amounts still show as rupees.
     */
    fun showMetalDeposit(): Boolean =
        sp_rate_cut == "1" || sp_rate_cut == "2" || sp_rate_cut == "3"

    val amount: String
        get() = toDisplayAmount(sp_amount)

    val amountTitle: String
        get() = if (isRateCut) "Weight in grams/month" else "Plan amount/month"

    val payableAmount: String
        get() = toDisplayAmount(sp_sub_total)

    /**
     * sp_months is inserted as is, so null prints "null".
     */
    val payableAmountTitle: String
        get() = "${if (isRateCut) "Total locked metal" else "Total payable amount"} for $sp_months months"

    val incentiveAmount: String
        get() = toDisplayAmount(sp_insentive)

    val totalAmount: String
        get() = toDisplayAmount(sp_total)

    private fun toDisplayAmount(amount: String?): String {
        return if (sp_rate_cut == "3") {
            // A null or unparsable value becomes 0.0; dividing and multiplying by 1000 leave the
            // value, so rint rounds to a whole number, e.g. "12.3456" gives "12.0".
            val rate1000 = (amount?.toDoubleOrNull() ?: 0.0) / 1000
            val roundedUpAmount = Math.rint(rate1000 * 1000) / 1000
            roundedUpAmount.toString().toGrams()
        } else if (sp_rate_cut == "2")
            // The raw string, possibly null, goes straight to toGrams.
            amount.toGrams()
        else
            amount.toRupees()
    }
}
