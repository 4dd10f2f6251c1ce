/*
 * Holds one order line item, deserialized with kotlinx.serialization, and turns its raw string
 * fields into display values. Weights become one comma-joined text and prices become label/value
 * pairs. The status shown comes from a cancel or return request before the item's own status.
 * Visibility flags decide which actions and refund text apply, and every getter recomputes from
 * the constructor values on each read.
 */
package com.obbevia.sales.screens.product

import com.obbevia.sales.models.KeyValueModel
import com.obbevia.sales.models.Product
import kotlinx.serialization.Serializable
import unnamed.OrderStatus

@Serializable
data class OrderProduct(
    var coi_id: String? = "",
    val coi_order_id: String = "",
    val coi_p_id: String = "",
    val coi_p_weight: String = "",
    val coi_p_metal_weight: String?,
    val coi_p_size: String? = "",
    val coi_p_count: String = "",
    val coi_comment: String? = "",
    val coi_total: String = "",
    val coi_status: String = "",
    val coi_has_price: String = "",
    val coi_has_weight: String = "",
    val coi_stone_weight: String? = "",
    val pro_gross_weight:String?=null,
    val coi_p_purity:String?=null,
    val coi_sp:String?=null,
    val coi_dc:String?=null,
    val coi_sc:String?=null,
    val coi_metal_price:String?=null,
    val coi_mp:String?=null,
    val coi_final_mc:String?=null,
    val coi_final_va:String?=null,
    val coi_subtotal:String?=null,
    val coi_gst:String?=null,
    val coi_kar_due_date:String?=null,
    val cancel_req: OrderCancelRequest? = null,
    val return_req: OrderCancelRequest? = null,
    val product: Product? = null
) {
    /**
     * Falls back to a fresh Product when none was sent, so callers never handle null; each read
     * without product builds a new instance.
     */
    val pro: Product
        get() = product ?: Product()

    val weightString: String
        get() {
            val builder = StringBuilder()
            // Null fields are skipped, and fragments are joined with ", " before their own leading
            // newline, e.g. net 5.2 and gross 6 give "Net Weight: 5.2 Grams, \nGross Weight: 6
            // Grams".
            coi_p_metal_weight?.let { appendNonZeroValue(builder, "Net Weight: $it Grams") }
            pro_gross_weight?.let { appendNonZeroValue(builder, "\nGross Weight: $it Grams") }
            coi_stone_weight?.let { appendNonZeroValue(builder, "\nStone Weight: $it ct") }
            coi_p_purity?.let { appendNonZeroValue(builder, "\nPurity: $it") }

            return builder.toString()
        }

    val priceArray: List<KeyValueModel>
        get() {
            val priceArray = mutableListOf<KeyValueModel>()

            // A non-zero selling price replaces the whole charge breakdown. Subtotal, GST and
            // Total are appended in both cases, each only when non-zero.
            if(coi_sp.isNonZero()) {
                addIfValid(priceArray, "Selling Price", coi_sp)
            }else{
                addIfValid(priceArray, "Diamond Charges", coi_dc)
                addIfValid(priceArray, "Stone Charges", coi_sc)
                addIfValid(priceArray, "Metal Rate", coi_metal_price)
                addIfValid(priceArray, "Total Metal Value", coi_mp)
                addIfValid(priceArray, "Final Making Charges", coi_final_mc)
                addIfValid(priceArray, "Final Value Added", coi_final_va)
            }
            addIfValid(priceArray, "Subtotal", coi_subtotal)
            addIfValid(priceArray, "GST", coi_gst)
            addIfValid(priceArray, "Total", coi_total)
            return priceArray
        }
    private fun addIfValid(priceArray: MutableList<KeyValueModel>, label: String, value: String?) {
        if (value.isNonZero()) {
            value?.let { priceArray.add(KeyValueModel(label, it)) }
        }
    }

    /**
     * Only the exact string "0" counts as zero, so values like "0.00" or "0.000" pass and are
     * shown.
     */
    fun String?.isNonZero(): Boolean {
        return this != null && this != "0" && this.isNotEmpty()
    }
    private fun appendNonZeroValue(builder: StringBuilder, value: String) {
        // Any fragment whose value is exactly "0.000" is dropped. The label is always present, so the
        // isNotEmpty check never rejects anything here.
        if (!value.contains(Regex(": 0\\.000(\\s|$)")) && value.isNotEmpty()) {
            // The separator goes before every fragment after the first, so the text never ends
            // with a comma.
            if (builder.isNotEmpty()) builder.append(", ")
            builder.append(value)
        }
    }

    // A pending cancel/return request overrides the item status; non-final request states get the "cancel_req_" prefix.
    val status: OrderStatus
        get() {
            val cancelReq = cancel_req
            return if (cancelReq != null) {
                val status = cancelReq.status
                if (status == "cancelled" || status == "declined") {
                    OrderStatus.getStatus(status)
                } else {
                    // For example, a cancel request with status "pending" looks up
                    // "cancel_req_pending". A cancel request wins over a return request when both
                    // exist.
                    OrderStatus.getStatus("cancel_req_$status")
                }
            } else {
                val returnReq = return_req
                if (returnReq != null) {
                    val status = returnReq.status
                    if (status == "returned" || status == "declined") {
                        OrderStatus.getStatus(status)
                    } else {
                        OrderStatus.getStatus("cancel_req_$status")
                    }
                } else {
                    OrderStatus.getStatus(coi_status)
                }
            }
        }


    /**
     * Cancel is offered only before dispatch or delivery and while no cancel request exists; a
     * return request does not hide it.
     */
    val cancelVisibility: Boolean
        get() = cancel_req == null && coi_status != "dispatched" && coi_status != "delivered"

    /**
     * Return is offered only after delivery and while no return request exists.
     */
    val returnVisibility: Boolean
        get() = return_req == null && coi_status == "delivered"

    val refundVisibility: Boolean
        get() = cancel_req != null || return_req != null

    val refundText: String
        get() {
            return when {
                // The cancel request is checked first; a request without refund_status makes the
                // getter return an empty string.
                cancel_req != null -> cancel_req.refund_status ?: return ""
                return_req != null -> return_req.refund_status ?: return ""
                else -> ""
            }
        }
}
