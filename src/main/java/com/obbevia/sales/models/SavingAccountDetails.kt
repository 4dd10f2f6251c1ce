/*
 * Serializable saving account record that pairs a plan with its payments and totals, plus checks
 * that decide when payment is allowed.
 */
package com.obbevia.sales.models

import com.obbevia.sales.screens.savingPlan.Total
import kotlinx.serialization.Serializable

@Serializable
data class SavingAccountDetails(
    val sc_id: Int,
    val saving_plan: SavingPlan,
    val payments: List<SavingPayment>,
    val total_paid: Total? = null,
    val total_metal: Total? = null,
    val sc_status : String? = ""
) : java.io.Serializable {


    /**
     * True only when online payment exists and the status is exactly "1".
     */
    fun showPayButton(hasOnlinePayment: Boolean): Boolean =
        hasOnlinePayment && sc_status == "1"

    fun isPreviousInstallmentPaid(index: Int): Boolean {
        if (index == 0) return true
        val previousInstallment = payments.getOrNull(index - 1)
        // The prior status must match "paid" case-sensitively; a negative or out-of-range index
        // finds no entry and yields false.
        return previousInstallment?.scp_status.equals("paid", ignoreCase = false)
    }

}
