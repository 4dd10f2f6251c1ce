/*
 * Serializable wrapper whose single field, data, holds one IndexData value.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class IndexResponse(
    val data: IndexData
)
