/*
 * Holds one custom order as its serialized fields, nearly all plain strings, and turns them into
 * display text. Read-only properties build the prefixed order number, a weight range in grams, a
 * formatted due date and a status enum looked up by key. The class also implements
 * java.io.Serializable.
 */
package com.obbevia.sales.screens.customOrder

import com.obbevia.sales.screens.customers.Customer
import com.obbevia.sales.utils.toFormattedDdMmmYyyy
import kotlinx.serialization.Serializable
import unnamed.OrderStatus

@Serializable
data class CustomOrder(
    var id: String = "",
    var order_id: String = "0",
    var order_prefix: String = "",
    var count: String = "",
    var count_type: String = "",
    var due_date: String? = "",

    var kar_due_date: String? = "",
    var order_status: String = "",
    var ordered_at: String = "",
    var weight_from: String = "",
    var weight_to: String = "",
    var pro_name: String = "",
    var image: CustomOrderImage? = CustomOrderImage(),
    var images: List<CustomOrderImage> = ArrayList(),
    var purity: String = "",
    var remarks: String = "",
    var sample_wt: String = "",
    var seal: String = "",
    var size: String = "",
    var stone_wt: String = "",
    var width: String = "",
    var sold_by: String = "",
    var is_urgent: String = "",
    var metal_rate: String = "",
    var weight_locked: String = "",
    var adv_amount: String = "",
    var pers_note: String = "",
    var show_image: String = "",
    var type: String = "",
    var priority: String = "",
    var c_id: String = "",
    var customer: Customer = Customer(),
    var against_chit: String = "",
    var sales_person_id: String? = "",
    var sales_person: Customer? = Customer(),
) : java.io.Serializable {

    /**
     * For example, prefix "CO" and id "15" give "#CO15", and the defaults give "#0".
     */
    val orderId: String
        get() {
            return "#$order_prefix$order_id"
        }

    val weight: String
        get() {
            val weight = StringBuilder()

            if (isAcceptableWeight(weight_from)) weight.append(weight_from)
            // The separator goes in only when both bounds pass, so from "2.500" and to "0.000"
            // give "2.500 Grams", and two empty bounds give "".
            if (isAcceptableWeight(weight_from) && isAcceptableWeight(weight_to)) weight.append(" - ")
            if (isAcceptableWeight(weight_to)) weight.append(weight_to)
            if (isAcceptableWeight(weight_to) || isAcceptableWeight(weight_from)) weight.append(" Grams")

            return weight.toString()
        }

    private fun isAcceptableWeight(value: String): Boolean {
        // Only the exact text "0.000" counts as zero, so "0" or "0.00" still passes.
        return value.isNotEmpty() && value != "0.000"
    }

    val dueDate: String
        get() {
            // A formatting exception is printed and swallowed, and the property then returns an
            // empty string.
            try {
                if (due_date?.isNotEmpty() == true) {
                    return toFormattedDdMmmYyyy(due_date) ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return ""
        }

    fun getDueDate(isKarigar: Boolean): String {
        // The karigar branch passes kar_due_date straight to the formatter, with no empty check
        // and no try/catch.
        if (isKarigar) return toFormattedDdMmmYyyy(kar_due_date)
        else return if (due_date?.isNotEmpty() == true) toFormattedDdMmmYyyy(due_date) ?: ""
        else ""
    }

    val orderStatus: OrderStatus
        get() = OrderStatus.entries.find { it.key == order_status } ?: OrderStatus.UNKNOWN
}
