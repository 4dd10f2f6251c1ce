package com.jalrabex.store.models;

/** Company switches; each defaults to "" so a fresh install reads no nulls. */
public class AppSettingModel {
    public String cwd_allow_screenshot = "";
    public String cwd_has_lock = "";
    public String cwd_show_home_products = "";
    public String cwd_show_metal_rate = "";
    public String cwd_show_hallmark = "";
    public String cwd_receipt_gst = "";
    public String cwd_kyc = "";
    public String cwd_cart_stepper = "";
    public String cwd_show_price = "";
    public String cwd_signup_approval = "";
}
