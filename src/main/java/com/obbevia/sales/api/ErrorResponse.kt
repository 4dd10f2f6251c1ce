/*
 * A decoded error body carrying a message and a status string.
 */
package com.obbevia.sales.api

data class ErrorResponse(
    val message: String,
    val status: String,
)
