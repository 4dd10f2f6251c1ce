/*
 * Holds product list filter, sort and paging values as mutable fields that kotlinx.serialization
 * can encode and that can also travel as a Java Serializable.
 */
package com.obbevia.sales.screens.product

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a no-argument instance is valid; equality compares all seventeen
 * fields.
 */
@Serializable
data class ProductFilter(
    var cat_id: String="",
    var search_str: String="",
    var sort: String="",
    var is_new: String="",
    var rec_pro: String="",
    var tag_id: String="",
    var is_men: String="",
    var is_women: String="",
    var is_kids: String="",
    var diamond_wt_from: String="",
    var diamond_wt_to: String="",
    var pro_wt_from: String="",
    var pro_wt_to: String="",
    var searchFlag: Int=0,
    var title: String="",
    var page: String="",
    var tre_pro: String=""
) : java.io.Serializable
