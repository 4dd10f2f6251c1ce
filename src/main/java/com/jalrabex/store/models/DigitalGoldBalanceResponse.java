/*
 * Holds balances as a list, empty by default; each entry gives metal, purity and weight strings.
 */
package com.jalrabex.store.models;

import java.util.ArrayList;
import java.util.List;

public class DigitalGoldBalanceResponse {
    public List<Balance> data = new ArrayList<>();

    public static class Balance {
        public String metal = "";
        public String purity = "";
        public String weight = "";
    }
}
