/*
 * Holds a created order's razor_key, id and account_id, each defaulting to empty.
 */
package com.jalrabex.store.models;

public class CreateOrderModel {
    public String razor_key = "";
    public String id = "";
    public String account_id = "";
}
