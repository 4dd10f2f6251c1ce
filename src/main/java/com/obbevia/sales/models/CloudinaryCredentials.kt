/*
 * Holds a cloud name and API key for Cloudinary, serializable through both kotlinx.serialization
 * and Java serialization.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class CloudinaryCredentials(
    val cc_cloudinary_name: String = "YOUR_CLOUDINARY_CLOUD_NAME",
    val cc_cloudinary_key: String = "YOUR_CLOUDINARY_API_KEY",
    val cc_pg: String = ""
) : java.io.Serializable
