/*
 * Holds a set of on/off style settings, each kept as raw text, plus two timestamp strings, built
 * by kotlinx.serialization decoding; the class also implements java.io.Serializable so the same
 * object can go through Java serialization.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so a key absent from the input decodes to "" without
 * failing. Values are never parsed here, so callers must compare the text themselves.
 */
@Serializable
data class Switches(
    val cwd_has_lock: String = "",
    val cwd_show_weight: String = "",
    val cwd_show_metal_rate: String = "",
    val cwd_show_price: String = "",
    val cwd_show_purity: String = "",
    val cwd_allow_screenshot: String = "",
    val cwd_show_hallmark: String = "",
    val cwd_cart_stepper: String = "",
    val cwd_show_home_products: String = "",
    val cwd_signup_approval: String = "",
    val cwd_address: String = "",
    val cwd_pro_details: String = "",
    val cwd_share_btn: String = "",
    val cwd_folder_access: String = "",
    val cwd_saving_scheme: String = "",
    val cwd_digital_gold : String = "",
    val cwd_digital_silver  : String = "",
    val cwd_kyc : String = "",
    val cwd_gift_card: String = "",
    val cwd_karigar: String = "",
    val cwd_karigar_home: String = "",
    val cwd_custom_order: String = "",
    val cwd_pay_link : String = "",
    val cwd_receipt_gst: String = "",
    val cwd_online_pay: String = "",
    val cwd_adv_payment: String = "",
    val cwd_calculator: String = "",
    val updated_at: String = "",
    val created_at: String = ""
) : java.io.Serializable
