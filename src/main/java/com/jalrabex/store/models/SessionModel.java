package com.jalrabex.store.models;

/** The logged-in customer; field names match the Kotlin SessionModel, so the JSON copy carries all. */
public class SessionModel {
    public String c_id = "";
    public String c_status = "";
    public String c_name = "";
    public String api_cust_key = "";
    public String token = "";
    public String c_mno = "";
    public String cs_id = "";
    public String c_cmp_name = "";
    public String c_email = "";
    public String c_type = "1";
}
