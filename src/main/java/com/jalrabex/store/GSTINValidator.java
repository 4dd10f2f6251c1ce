package com.jalrabex.store;

public class GSTINValidator {
    /** 2 digits of state, 10 of PAN, entity number, Z, check character. */
    public static boolean validGSTIN(String gstin) {
        return gstin != null && gstin.toUpperCase().matches("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]");
    }
}
