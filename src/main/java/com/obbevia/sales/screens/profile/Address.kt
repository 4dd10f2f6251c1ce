/*
 * Holds one address as string fields plus an optional CountryState, serializable by both kotlinx
 * and Java. getFullAddress joins the street-level fields into one display line, and checkForm
 * validates the required fields, reporting each problem through a callback.
 */
package com.obbevia.sales.screens.profile

import com.obbevia.sales.screens.product.CountryState
import kotlinx.serialization.Serializable

@Serializable
data class Address (
    var ca_id : String = "",
    var ca_c_id : String = "",
    var ca_name : String = "",
    var ca_address  : String = "",
    var ca_landmark : String = "",
    var ca_city : String = "",
    var ca_state : String = "",
    var ca_country : String = "",
    var ca_pincode  : String = "",
    var ca_mno  : String = "",
    var ca_mno1 : String = "",
    var ca_email : String = "",
    var ca_is_default : String = "",
    var ca_updated  : String = "",
    var ca_gst  : String = "",
    var state: CountryState? = CountryState("","")
): java.io.Serializable {
    fun getFullAddress(): String {
        // Name, country and phone fields are left out; blank fields keep their commas, so an empty
        // landmark yields "addr, , city, ...".
        return "$ca_address, $ca_landmark, $ca_city, $ca_state, $ca_pincode"
    }

    /**
     * Every failed check calls onError, so several messages can arrive from one call; the result
     * is true only when no check failed.
     */
    fun checkForm(onError: (String)->Unit): Boolean {
        var valid = true
        // Shadows the parameter so every reported error also clears valid before forwarding the
        // message.
        val onError: (String) -> Unit = { valid = false; onError(it) }
        if(ca_name.isBlank())
            onError("Enter your name")
        if(ca_address.isBlank())
            onError("Enter your address")
        if(ca_landmark.isBlank())
            onError("Enter landmark")
        // A blank pin code reports only the missing message; otherwise only its length (exactly 6)
        // is checked, not its characters.
        if(ca_pincode.isBlank())
            onError("Enter your pin code")
        else if(ca_pincode.length!=6)
            onError("Pincode is not correct")
        if(ca_city.isBlank())
            onError("Enter city")
        // A null state yields null here, so it passes; only a present state with a blank st_id
        // fails.
        if(state?.st_id?.isBlank() == true)
            onError("Select state")
        // Mobile number is checked by length alone, exactly 10 characters.
        if(ca_mno.isBlank())
            onError("Enter mobile number")
        else if(ca_mno.length!=10)
            onError("Invalid mobile number")
        return valid
    }
}
