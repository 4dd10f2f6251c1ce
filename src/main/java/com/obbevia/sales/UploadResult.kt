/*
 * Outcome of an upload: either a bare failure or a success carrying the publicId.
 */
package com.obbevia.sales

sealed class UploadResult {
    object Failure : UploadResult()

    data class Success(val publicId: String) : UploadResult()
}
