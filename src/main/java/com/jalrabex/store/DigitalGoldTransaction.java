/*
 * Holds one digital metal transaction as parsed from JSON by Gson, with every value kept as a
 * string. It derives display text and an icon from type, metal, purity and metal_locked_gram. The
 * static diff callback lets list adapters tell which rows changed.
 */
package com.jalrabex.store;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class DigitalGoldTransaction {

    public String balance;
    public String cgst;
    public String created_at;
    public String dcp_c_id;
    public String dcp_id;
    public String igst;
    public String invoice_id;
    public String metal;
    public String metal_locked_gram;
    public String metal_rate;
    public String order_id;
    public String payment_mode;
    public String purity;
    public String reason = "";
    public String receipt;
    public String receipt_id;
    public String status;
    public List<DigitalGoldTransactionStatus> status_list;
    public String subtotal;
    public String total;
    public String transaction_id;
    public String type;
    public String updated_at;

    /**
     * Type "1" gives " Booked" and any other value gives " Redeemed", appended to the capitalised
     * metal. The type must be non-null.
     */
    public String getName() {
        String text = "";
        if (type.equals("1")) {
            text = " Booked";
        } else {
            text = " Redeemed";
        }
        return StringUtils.capitalizeSentence(metal) + text;
    }

    public String getWeight() {
        // For example, metal_locked_gram "1.25" with purity "999" gives "1.25 gm <metal>, 999".
        // Both metal and purity must be non-null.
        return metal_locked_gram + " gm " + StringUtils.capitalizeSentence(metal) + ", " + purity.toUpperCase();
    }

    public Drawable getIcon(Context context) {
        // Type "1" picks the gold bag when the metal is "gold" in any case, and the silver bag for
        // any other metal. Every other type gets the redeemed-cash icon.
        return ContextCompat.getDrawable(context, type.equalsIgnoreCase("1") ?
                metal.equalsIgnoreCase("gold") ? R.drawable.ic_gold_bag : R.drawable.ic_silver_bag :
                R.drawable.ic_digi_gold_redeemed_cash);
    }

    public static DiffUtil.ItemCallback<DigitalGoldTransaction> diff = new DiffUtil.ItemCallback<DigitalGoldTransaction>() {
        @Override
        public boolean areItemsTheSame(DigitalGoldTransaction oldItem, DigitalGoldTransaction newItem) {
            // Rows are matched by transaction_id, and two null ids count as the same item.
            return Objects.equals(oldItem.transaction_id, newItem.transaction_id);
        }

        @Override
        public boolean areContentsTheSame(DigitalGoldTransaction oldItem, DigitalGoldTransaction newItem) {
            // Contents are compared by serialising both objects to JSON with Gson. Any difference
            // in any field, including status_list, counts as a change.
            return Objects.equals(new Gson().toJson(oldItem), new Gson().toJson(newItem));
        }

    };

}
