/*
 * Serializable titled group of key-value items, with both fields defaulting to empty when absent.
 */
package com.obbevia.sales.screens.product

import com.obbevia.sales.models.KeyValueModel
import kotlinx.serialization.Serializable

@Serializable
data class CartWeight(
    var title: String = "",
    val items: List<KeyValueModel> = emptyList(),
)
