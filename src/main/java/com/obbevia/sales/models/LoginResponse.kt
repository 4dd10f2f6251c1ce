/*
 * Login reply; message, status and nullable session data all default when absent.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    var message: String = "",
    var status: Boolean = false,
    val data: SessionModel? = null
)
