/*
 * Holds one contact record with its company name, postal address, three numbered groups of contact
 * fields, time range, gst and coordinates, encodable through kotlinx.serialization.
 */
package com.obbevia.sales.screens.home

import kotlinx.serialization.Serializable

/**
 * Only cmp_name has a default, so by default decoding needs every other property present in the
 * input.
 */
@Serializable
data class Contact(
    var cmp_name: String? = "",

    var address: String,
    var area: String,
    var city: String,
    var pincode: String,
    var state: String,

    var contact_name: String,
    var wsp: String,
    var mno1: String,
    var contact_name2: String,
    var wsp2: String,
    var mno2: String,
    var contact_name3: String,
    var wsp3: String,
    var mno3: String,
    var land1: String,
    var land2: String,
    var land3: String,
    var time_from: String?,
    var time_to: String?,
    var gst: String,

    var location: String,
    var lat: String,
    var lon: String,
) {

    /**
     * Joins the parts with ", " in a fixed order, putting state before pincode; an empty part
     * keeps its separators, as in "1 Main St, , Pune, ...".
     */
    fun getFullAddress(): String {
        return "$address, $area, $city, $state, $pincode"
    }

}
