/*
 * Holds one saving plan instalment as strings and derives display text and a pay window from its
 * due date. The due date is moved back to the 1st of its month. The window runs from that day to
 * two months later, both ends included, and the alert text appears only before the window opens.
 */
package com.jalrabex.store.models;

import androidx.recyclerview.widget.DiffUtil;

import java.time.LocalDate;

/** One instalment. The pay window opens on the 1st of its due month and stays open two months. */
public class SavingPaymentHistoryModel {
    public String scp_id = "";
    public String scp_inst_no = "";
    public String scp_gold_rate = "";
    public String scp_gold_gram = "";
    public String scp_total = "";
    public String scp_status = "";
    public String scp_paid_at = "";
    public String scp_due_date = "";

    public String getMetalLocked(String metal) {
        return metal + " Rate: ₹" + scp_gold_rate + "\n(" + metal + " locked for you - " + scp_gold_gram + " gm)";
    }

    public String getAmount() {
        // When scp_total is "0", the gram weight is shown instead of a rupee amount.
        return "0".equals(scp_total) ? scp_gold_gram + " gm" : "₹ " + scp_total;
    }

    public String getModifiedDueDate() {
        // Keeps the first 8 characters (year, month and the dash) and appends "01"; null or input
        // shorter than 10 characters gives empty.
        return scp_due_date == null || scp_due_date.length() < 10 ? "" : scp_due_date.substring(0, 8) + "01";
    }

    private LocalDate due() {
        String d = getModifiedDueDate();
        // LocalDate.parse throws DateTimeParseException if the first 8 characters are not a
        // yyyy-MM- prefix.
        return d.isEmpty() ? null : LocalDate.parse(d);
    }

    public String getPaymentEndDateToShow() {
        LocalDate d = due();
        // The end date shown is one month after the 1st, while isPaymentOpen allows up to two
        // months.
        return d == null ? "" : com.jalrabex.store.MyConfig.getDate(d.plusMonths(1).toString());
    }

    public boolean isPaymentOpen() {
        LocalDate d = due(), now = LocalDate.now();
        return d != null && !now.isBefore(d) && !now.isAfter(d.plusMonths(2));
    }

    public String getAlertMessage() {
        LocalDate d = due();
        return d != null && LocalDate.now().isBefore(d) ? "Payments will be enabled on the 1st of every month" : "";
    }

    public static final DiffUtil.ItemCallback<SavingPaymentHistoryModel> diff = new DiffUtil.ItemCallback<SavingPaymentHistoryModel>() {
        @Override
        public boolean areItemsTheSame(SavingPaymentHistoryModel a, SavingPaymentHistoryModel b) {
            return a.scp_id.equals(b.scp_id);
        }

        @Override
        public boolean areContentsTheSame(SavingPaymentHistoryModel a, SavingPaymentHistoryModel b) {
            // Only status is compared, so changes to other fields do not redraw a row.
            return a.scp_status.equals(b.scp_status);
        }
    };
}
