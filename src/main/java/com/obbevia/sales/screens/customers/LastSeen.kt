/*
 * Holds a nullable last-seen value, serializable through both kotlinx.serialization and Java
 * serialization.
 */
package com.obbevia.sales.screens.customers

import kotlinx.serialization.Serializable

@Serializable
data class LastSeen(val last_seen: String?) : java.io.Serializable
