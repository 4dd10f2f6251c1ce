/*
 * Holds the app's settings as plain strings, and can be encoded by kotlinx.serialization or passed
 * around through java.io.Serializable.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so decoding input that lacks a key leaves that field
 * empty instead of failing. Switches such as cwd_has_lock are also strings, so callers compare
 * text, not booleans. Equality and copy cover all thirty-two constructor fields.
 */
@Serializable
data class AppSetting (
    var cwd_corp_id: String = "",
    var cwd_has_lock: String = "",
    var cwd_show_metal_rate: String = "",
    var cwd_show_weight: String = "",
    var cwd_show_price: String = "",
    var cwd_show_purity: String = "",
    var cwd_allow_screenshot: String = "",
    var cwd_show_hallmark: String = "",
    var cwd_cart_stepper: String = "",
    var cwd_show_home_products: String = "",
    var cwd_signup_approval: String = "",
    var cwd_address: String = "",
    var cwd_pro_details: String = "",
    var cwd_android_ver: String = "",
    var cwd_ios_ver: String = "",
    var cwd_qr_url: String = "",
    var cwd_fb_url: String = "",
    var cwd_insta_url: String = "",
    var cwd_pint_url: String = "",
    var cwd_youtube_url: String = "",
    var cwd_url: String = "",
    var cmp_name: String = "",
    var business_type: String = "",
    var privacy_link: String = "",
    var aboutus_link: String = "",
    var corp_folder: String = "",
    var corp_logo: String = "",
    var cwd_karigar_home: String = "",
    var cwd_custom_order: String="",
    var cwd_kyc: String = "",
    var cwd_receipt_gst: String = "",
    var cwd_online_pay: String = "",
): java.io.Serializable
