/*
 * Serializable pair of two non-null strings, key and value, with a generated serializer.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class KeyValueModel(val key: String, val value: String)
