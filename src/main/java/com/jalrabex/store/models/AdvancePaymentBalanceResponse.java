/*
 * Balance list, empty by default; each entry's total_amount starts as "0".
 */
package com.jalrabex.store.models;

import java.util.ArrayList;
import java.util.List;

public class AdvancePaymentBalanceResponse {
    public List<Balance> data = new ArrayList<>();

    public static class Balance {
        public String total_amount = "0";
    }
}
