/*
 * Holds one order decoded by kotlinx serialization, with shipping, totals and status fields kept
 * as strings, and formats them for display. It also implements Java serialization so whole orders
 * can be passed as serialized objects.
 */
package com.obbevia.sales.screens.product

import kotlinx.serialization.Serializable

@Serializable
data class Order(
    val co_order_id: String,
    val co_order_status: String,
    val co_payment_status: String,
    val co_created_date: String,
    val co_shp_name: String,
    val co_shp_address: String,
    val co_shp_landmark: String,
    val co_shp_city: String,
    val co_shp_state: String,
    val co_shp_country: String,
    val co_shp_pin: String,
    val co_shp_mno: String,
    val co_shp_email: String,
    val co_total_wt: String,
    val co_subtotal: String,
    val co_discount: String,
    val co_total: String,
    val co_has_price: String,
    val co_has_weight: String,
    val co_status: String,
    val co_items: String,
    val co_remarks: String,
    val co_shp_cmp_name: String,

    val co_gst_no: String,
    val co_delv_type: Int,
    val state: CountryState? = null,
    val item: OrderProduct? =null,
    val payment: OrderPayment? = null,
    val items: List<OrderProduct>?
) : java.io.Serializable {
    /**
     * Always joins six fields with ", " even when some are empty, and uses the co_shp_state text
     * rather than the state object.
     */
    fun getJoinedAddress(): String {
        return co_shp_name + ", " + co_shp_address + ", " + co_shp_landmark + ", " + co_shp_city + ", " + co_shp_state + ", " + co_shp_pin;
    }

    /**
     * Skips empty fields, and takes the state name from the optional state object. Example:
     * company "X", address "12 Road", city "Pune", no state, pin "411001" gives "X\n12 Road, Pune,
     * 411001\n". A GST number adds a blank line first.
     */
    fun getAddress(): String {
        val sb = java.lang.StringBuilder()
        if (co_shp_cmp_name != null && co_shp_cmp_name.length != 0) {
            sb.append(co_shp_cmp_name).append("\n")
        }
        if (co_shp_address != null && co_shp_address.length != 0) {
            sb.append(co_shp_address).append(", ")
        }
        if (co_shp_landmark != null && co_shp_landmark.length != 0) {
            sb.append(co_shp_landmark).append(", ")
        }
        if (co_shp_city != null && co_shp_city.length != 0) {
            sb.append(co_shp_city).append(", ")
        }
        state?.let {
            sb.append(it.st_name).append(", ");
        }
        if (co_shp_pin != null && co_shp_pin.length != 0) {
            sb.append(co_shp_pin).append("\n")
        }
        if (co_gst_no != null && co_gst_no.length != 0) {
            sb.append("\nGST: ").append(co_gst_no).append("\n")
        }
        return sb.toString()
    }

    /**
     * Reads co_delv_type; any value other than 1, 2 or 3, including 0, gives "Not Available".
     */
    fun getPaymentType():String{
        return when(co_delv_type){
            1 -> {"COD (Cash on delivery)"}
            2 -> {"Pay in Store"}
            3 -> {"Online"}
            else -> {"Not Available"}
        }
    }
}
