/*
 * Serializable banner record whose fields are all required strings, so absent keys fail decoding.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class BannerModel(
    val cwb_url: String,
    val cwb_cat_id: String,
    val cwb_subcat_id: String,
    val cwb_tag_id: String,
    val cwb_link: String,
    val cwb_catal_id: String
)
