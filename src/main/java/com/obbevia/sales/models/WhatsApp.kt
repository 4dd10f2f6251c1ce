/*
 * Serializable holder for a single corp_wsp string.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * The empty default lets decoding succeed without corp_wsp.
 */
@Serializable
data class WhatsApp (
    val corp_wsp : String = ""
)
