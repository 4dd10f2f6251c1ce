/*
 * Serializable pair of message text and status flag, defaulting to empty and false.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse (
    var message: String = "",
    var status: Boolean = false
)
