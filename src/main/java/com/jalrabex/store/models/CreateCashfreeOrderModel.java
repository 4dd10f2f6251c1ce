/*
 * Holds an order ID, status and session ID as public fields.
 */
package com.jalrabex.store.models;

public class CreateCashfreeOrderModel {
    public String order_id;
    public String status;
    public String session_id;
}
