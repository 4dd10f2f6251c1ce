/*
 * A status and its creation time, both empty strings by default.
 */
package com.jalrabex.store;

public class DigitalGoldTransactionStatus {
    public String status = "";
    public String created_at = "";
}
