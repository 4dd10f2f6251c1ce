package com.jalrabex.store.models;

/** Which digital gold transactions to list; an empty metal lists both metals. */
public class DigitalGoldTransactionFilter {
    public String metal = "";

    public DigitalGoldTransactionFilter() {
    }

    public DigitalGoldTransactionFilter(String metal) {
        this.metal = metal;
    }
}
