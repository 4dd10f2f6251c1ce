/*
 * Models one metal rate entry; every value is a string except the optional check flag, which
 * defaults to false.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
data class MetalRate(

    val dmr_id: String,
    val metal: String,
    val purity: String,
    val rate: String,
    val weight: String,
    val type: String,
    val created_at: String,
    val isChecked: Boolean? = false
)
