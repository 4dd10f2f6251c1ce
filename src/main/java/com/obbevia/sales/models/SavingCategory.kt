/*
 * Holds one saving category record whose property names serve as the keys when it is serialized.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs all thirteen keys to be present.
 */
@Serializable
data class SavingCategory(
    var spc_id: Int,
    var spc_type: Int,
    var spc_name: String,
    var spc_desc: String,
    var spc_months: Int,
    var spc_free_months: Float,
    var spc_bonus_percent: Float,
    var spc_metal: String,
    var spc_purity: String,
    var spc_rate_cut: Int,
    var spc_status: Int,
    var created_at: String,
    var updated_at: String
)
