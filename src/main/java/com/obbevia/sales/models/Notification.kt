/*
 * Serializable notification record; no field has a default, so decoding fails if any field is
 * missing.
 */
package com.obbevia.sales.models

@kotlinx.serialization.Serializable
data class Notification(
    val cn_id : String,
    val cn_data_type: String,
    val cn_data_id: String,
    val cn_title: String,
    val cn_body: String,
    val cn_image : String,
    val cn_created: String
)
