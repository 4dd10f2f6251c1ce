/*
 * Wraps a serializable list of contacts and pulls phone numbers from it: the first contact's
 * WhatsApp or mobile number, or every usable WhatsApp number across all contacts.
 */
package com.obbevia.sales.screens.home

import kotlinx.serialization.Serializable

@Serializable
data class ContactsResponse(var data:List<Contact>){
    /**
     * An empty list yields an empty string instead of throwing on index 0.
     */
    fun getWhatsApp() = if(data.isNotEmpty()) data[0].wsp else ""

    fun getMobile() = if(data.isNotEmpty()) data[0].mno1 else ""

    fun getAllWhatsApp() : List<PhoneNumberModel>{

        val result = mutableListOf<PhoneNumberModel>()

        for(contact in data){

            // Empty and "0" values are skipped, so each contact adds zero to three entries; wsp
            // "5551", wsp2 "0" and wsp3 "" add one.
            if(contact.wsp.isNotEmpty() && contact.wsp != "0"){
               result.add(PhoneNumberModel(name = contact.contact_name, mob = contact.wsp))
            }

            if(contact.wsp2.isNotEmpty() && contact.wsp2 != "0"){
                result.add(PhoneNumberModel(name = contact.contact_name2, mob = contact.wsp2))
            }

            if(contact.wsp3.isNotEmpty() && contact.wsp3 != "0"){
                result.add(PhoneNumberModel(name = contact.contact_name3, mob = contact.wsp3))
            }

        }

        return result
    }
}
