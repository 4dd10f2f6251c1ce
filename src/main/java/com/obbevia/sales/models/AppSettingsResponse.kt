/*
 * Wraps a settings response's Company payload and supports both kotlinx and Java serialization.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class AppSettingsResponse(
    val data: Company
) : java.io.Serializable
