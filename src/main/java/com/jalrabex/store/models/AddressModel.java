/*
 * Holds one address as public strings that start empty rather than null, plus a state object.
 */
package com.jalrabex.store.models;

/** A delivery address; ca_id is empty for a new one. */
public class AddressModel {
    public String ca_id = "";
    public String ca_name = "";
    public String ca_address = "";
    public String ca_landmark = "";
    public String ca_pincode = "";
    public String ca_city = "";
    public String ca_state = "";
    public String ca_mno = "";
    public String ca_mno1 = "";
    public String ca_is_default = "";
    public String ca_cmp_name = "";
    public String ca_gst = "";
    /**
     * Starts as a fresh default State rather than null, and is kept apart from the ca_state
     * string.
     */
    public StatesResponse.State state = new StatesResponse.State();

    /**
     * Getters return fields as they are; ca_cmp_name, ca_gst and state have no getter and are read
     * directly.
     */
    public String getCa_id() { return ca_id; }
    public String getCa_name() { return ca_name; }
    public String getCa_address() { return ca_address; }
    public String getCa_landmark() { return ca_landmark; }
    public String getCa_pincode() { return ca_pincode; }
    public String getCa_city() { return ca_city; }
    public String getCa_state() { return ca_state; }
    public String getCa_mno() { return ca_mno; }
    public String getCa_mno1() { return ca_mno1; }
    public String getCa_is_default() { return ca_is_default; }
}
