/*
 * Company profile, serializable by both kotlinx and Java, with nested sections and optional
 * Cloudinary credentials, from which it derives the cloud name and key.
 */
package com.obbevia.sales.models

import com.obbevia.sales.screens.home.SessionContact
import kotlinx.serialization.Serializable

@Serializable
data class Company(
    var corp_id: String = "",
    var corp_cmp_name: String = "",
    var corp_folder: String = "",
    var corp_cmp_business_type: String = "",
    var corp_expiry: String = "",
    var privacy_link: String = "",
    var aboutus_link: String = "",

    var website: Website,
    val switches: Switches,
    val address: CorpAddress,
    val contact: SessionContact,
    val cred: CloudinaryCredentials?
) : java.io.Serializable {

    /**
     * Falls back to a fixed literal when cred is null or its name is empty or whitespace-only.
     */
    val cloudName: String
        get() = cred?.cc_cloudinary_name?.takeIf { it.isNotBlank() }
            ?: "your-cloud-name"

    /**
     * Same null-or-blank fallback as cloudName, applied to the key.
     */
    val cloudKey: String
        get() = cred?.cc_cloudinary_key?.takeIf { it.isNotBlank() }
            ?: "YOUR_CLOUDINARY_API_KEY"
}
