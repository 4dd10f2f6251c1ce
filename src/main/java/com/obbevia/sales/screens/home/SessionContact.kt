package com.obbevia.sales.screens.home

import kotlinx.serialization.Serializable

/**
 * The store's own call and WhatsApp numbers, kept with the company settings in the session.
 */
@Serializable
data class SessionContact(
    val corp_mno: String? = "",
    val corp_wsp: String? = ""
) : java.io.Serializable
