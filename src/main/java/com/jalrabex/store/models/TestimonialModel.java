/*
 * Plain holder of three text fields, each defaulting to empty.
 */
package com.jalrabex.store.models;

public class TestimonialModel {
    public String crv_name = "";
    public String crv_rate = "";
    public String crv_msg = "";
}
