/*
 * Serializable response carrying count data plus two string counts.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * Absent count fields decode as empty strings; data is required.
 */
@Serializable
data class CustomOrderCountResponse(
    val data: CustomOrderCountData,
    val kar_count: String = "",
    val obt_count: String = ""
)
