package com.jalrabex.store.models;

import java.util.ArrayList;
import java.util.List;

/** A saving account with its plan, totals and instalments. */
public class SavingPlanPaymentData {
    public SavingPlan saving_plan = new SavingPlan();
    public Total total_metal;
    public Total total_paid;
    public List<SavingPaymentHistoryModel> payments = new ArrayList<>();
    public String sc_status = "";

    public static class SavingPlan {
        public String sp_id = "";
        public String sp_purity = "";
        public String sp_metal = "";
        public String sp_type = "";

        /** Plans of type "2" deposit metal by weight; others count money. */
        public boolean showMetalDeposit() {
            return "2".equals(sp_type);
        }
    }

    public static class Total {
        public String total = "0";
    }
}
