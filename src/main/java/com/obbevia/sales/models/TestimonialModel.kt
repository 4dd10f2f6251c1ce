/*
 * Defines an immutable serializable record of eight string fields, keeping rate and datetime as
 * unparsed text.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class TestimonialModel(
    val crv_id: String,
    val crv_c_id: String,
    val crv_name: String,
    val crv_cmp_name: String,
    val crv_rate: String,
    val crv_msg: String,
    val crv_status: String,
    val crv_datetime: String
)
