/*
 * Turns a deserialized list of per-status order counts into dashboard filter entries. getCount
 * either looks up one status or totals the general statuses, and getFilterItems calls it once for
 * each of fourteen fixed status keys, passing each key alongside its count, label and icon. The
 * isRepair flag changes only the labels of four entries. Counts are returned as strings, so a
 * status absent from dash_count shows as "0".
 */
package com.obbevia.sales.models

import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_custom_order_dash_all
import com.obbevia.sales.resources.ic_custom_order_dash_accepted
import com.obbevia.sales.resources.ic_custom_order_dash_assigned_to_karigar
import com.obbevia.sales.resources.ic_custom_order_dash_customer_cancelled
import com.obbevia.sales.resources.ic_custom_order_dash_customer_overdue
import com.obbevia.sales.resources.ic_custom_order_dash_due_soon
import com.obbevia.sales.resources.ic_custom_order_dash_in_progress
import com.obbevia.sales.resources.ic_custom_order_dash_karigar_dispatched
import com.obbevia.sales.resources.ic_custom_order_dash_pending
import com.obbevia.sales.resources.ic_custom_order_dash_qcd
import com.obbevia.sales.resources.ic_custom_order_dash_ready
import com.obbevia.sales.resources.ic_custom_order_dash_delivered
import com.obbevia.sales.resources.ic_custom_order_dash_urgent
import com.obbevia.sales.resources.ic_custom_order_declined

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization decodes a payload missing any of them to an
 * empty list or empty strings.
 */
@Serializable
data class CustomOrderCountData(
    val dash_count : List<CustomOrderCount> = emptyList(),
    val kar_count : String = "",
    val obt_count : String = "",
) {

    // An empty status totals every status except the due_soon, overdue and urgent ones.
    fun getCount(status : String) : String {
        // A non-empty status takes only the first entry whose order_status matches exactly, so
        // later duplicates are ignored, and no match yields "0".
        return if (status.isNotEmpty()) {
            (dash_count.find { it.order_status == status }?.order_count ?: 0).toString()
        } else {
            // Unlike the lookup branch, every remaining entry is added, so duplicate statuses are
            // summed; e.g. pending 3, urgent 2, delivered 5 gives "8".
            var count = 0
            dash_count.filter {
                it.order_status != "due_soon"
                        && it.order_status != "overdue"
                        && it.order_status != "urgent"
            }.forEach {
                count += it.order_count
            }
            count.toString()
        }
    }

    /**
     * Builds a new list on each call, with getCount scanning dash_count once per entry; the first
     * entry passes the empty status, so its count is the total from getCount's else branch.
     */
    fun getFilterItems(isRepair : Boolean) : List<CustomOrderFilterModel> = listOf(
        CustomOrderFilterModel(getCount(""), if(isRepair) "All Repairs" else "All Orders", "", Res.drawable.ic_custom_order_dash_all),
        CustomOrderFilterModel(getCount("urgent"), "Urgent Orders", "urgent", Res.drawable.ic_custom_order_dash_urgent),
        CustomOrderFilterModel(getCount("pending"), "Pending", "pending", Res.drawable.ic_custom_order_dash_pending),
        CustomOrderFilterModel(getCount("accepted"), "Accepted", "accepted", Res.drawable.ic_custom_order_dash_accepted),
        CustomOrderFilterModel(getCount("karigar"), "Assigned to Karigar", "karigar", Res.drawable.ic_custom_order_dash_assigned_to_karigar),
        CustomOrderFilterModel(getCount("inprogress"), "In Progress", "inprogress", Res.drawable.ic_custom_order_dash_in_progress),
        CustomOrderFilterModel(getCount("qcd"), "QC Department", "qcd", Res.drawable.ic_custom_order_dash_qcd),
        CustomOrderFilterModel(getCount("ready"), if(isRepair) "Repair Ready" else "Order Ready", "ready", Res.drawable.ic_custom_order_dash_ready),
        CustomOrderFilterModel(getCount("delivered"), "Delivered", "delivered", Res.drawable.ic_custom_order_dash_delivered),
        CustomOrderFilterModel(getCount("due_soon"), "Due Soon", "due_soon", Res.drawable.ic_custom_order_dash_due_soon),
        CustomOrderFilterModel(getCount("overdue"), "Overdue", "overdue", Res.drawable.ic_custom_order_dash_customer_overdue),
        CustomOrderFilterModel(getCount("declined"), if(isRepair) "Repair Declined" else "Order Declined", "declined", Res.drawable.ic_custom_order_declined),
        CustomOrderFilterModel(getCount("cancelled"), if(isRepair) "Repair Cancelled" else "Customer Cancelled", "cancelled", Res.drawable.ic_custom_order_dash_customer_cancelled),
        CustomOrderFilterModel(getCount("kar_dispatched"), "Karigar Dispatched", "kar_dispatched", Res.drawable.ic_custom_order_dash_karigar_dispatched),
    )

}
