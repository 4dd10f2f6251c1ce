/*
 * Holds one saving account record with its plan, payment totals, installment counts and KYC
 * details, readable through kotlinx.serialization and also Java-serializable. Two computed
 * properties derive display and status values from the stored fields.
 */
package com.obbevia.sales.models

import com.obbevia.sales.screens.savingPlan.InstallmentsCount
import com.obbevia.sales.screens.savingPlan.Kyc
import com.obbevia.sales.screens.savingPlan.Total
import kotlinx.serialization.Serializable

@Serializable
data class SavingAccount(
    val sc_id: String,
    val sc_name: String,
    val sc_start_date: String,
    val sc_end_date: String,
    val sp_corp_id: String? = null,
    val sc_status: String,
    val sc_acc_no: String,
    val saving_plan: SavingPlan,
    val total_paid: Total? = null,
    val total_metal: Total? = null,
    val sc_created: String,
    val sc_c_id: Int,
    val sc_sp_id: Int,
    val sc_redeemed_at: String?,
    val sc_remarks: String,
    val sc_gift_note: String,
    val sc_total_wt: String?,
    val paid_inst: InstallmentsCount?,
    val pending_inst: InstallmentsCount?,
    val kyc: Kyc?,
) : java.io.Serializable {
    /**
     * Only the exact status string "2" counts as redeemed.
     */
    val isRedeemed: Boolean get() = sc_status == "2"
    /**
     * Group code "G1" with account number "45" gives "G1/45"; a null or empty group code gives
     * just "45".
     */
    val accountNoText: String
        get() = if (saving_plan.sp_group_code.isNullOrEmpty()) {
            sc_acc_no
        } else {
            "${saving_plan.sp_group_code}/$sc_acc_no"
        }
}
