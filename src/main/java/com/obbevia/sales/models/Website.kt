/*
 * Carries a site's URLs and app versions as strings, encodable by kotlinx.serialization or Java
 * serialization.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * Empty-string defaults let decoding skip absent fields.
 */
@Serializable
data class Website(
    val cwd_corp_id: String = "",
    val cwd_url: String = "",
    val cwd_android_ver: String = "",
    val cwd_ios_ver: String = "",
    val cwd_ios_url: String = "",
    val cwd_ios_app_id: String = "",
    val cwd_qr_url: String = "",
    val cwd_fb_url: String = "",
    val cwd_insta_url: String = "",
    val cwd_pint_url: String = "",
    val cwd_youtube_url: String = ""
) : java.io.Serializable
