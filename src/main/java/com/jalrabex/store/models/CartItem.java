/*
 * Holds a cart entry's id, product id and count as strings.
 */
package com.jalrabex.store.models;

public class CartItem {
    public String id = "";
    public String p_id = "";
    public String count = "";
}
