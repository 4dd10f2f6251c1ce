/*
 * Holds saving plans as a list of id, name, amount and short description; data starts null.
 */
package com.jalrabex.store.models;

import java.util.List;

public class DataModelSavingPlan {
    public List<Plan> data;

    public static class Plan {
        public String sp_id = "";
        public String sp_name = "";
        public String sp_amount = "";
        public String sp_short_desc = "";
    }
}
