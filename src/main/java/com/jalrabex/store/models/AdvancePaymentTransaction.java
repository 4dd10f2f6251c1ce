/*
 * Holds one payment transaction as public string fields and supplies a DiffUtil callback that
 * matches items by dcp_id and compares contents by their full JSON form.
 */
package com.jalrabex.store.models;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;

import java.util.Objects;

public class AdvancePaymentTransaction {
    public String dcp_id;
    public String order_id;
    public String transaction_id;
    public String payment_mode;
    public String status;
    public String reason = "";
    public String receipt_id;
    public String total;
    public String balance;
    public String type;
    public String created_at;
    public String updated_at;
    public static DiffUtil.ItemCallback<AdvancePaymentTransaction> diff = new DiffUtil.ItemCallback<AdvancePaymentTransaction>() {
        @Override
        public boolean areItemsTheSame(@NonNull AdvancePaymentTransaction oldItem, @NonNull AdvancePaymentTransaction newItem) {
            // Items count as the same entry when dcp_id matches; two null ids also count as equal.
            return Objects.equals(oldItem.dcp_id, newItem.dcp_id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull AdvancePaymentTransaction oldItem, @NonNull AdvancePaymentTransaction newItem) {
            // Gson serialises every instance field and skips the static diff field by default, so
            // a change in any field, including reason, marks the contents as changed.
            return Objects.equals(new Gson().toJson(oldItem), new Gson().toJson(newItem));
        }
    };
}
