/*
 * Maps a custom order status code from "1" to "5" to a label and a fixed colour. A null or unknown
 * code gives an empty label and gray.
 */
package com.jalrabex.store;

import android.graphics.Color;

/** Status labels and colours of custom orders. */
public class CustomOrderViewHolder {
    public static String getStatusText(String status, boolean forKarigar) {
        switch (status == null ? "" : status) {
            // Only code "1" depends on forKarigar; the colour method ignores it.
            case "1": return forKarigar ? "New" : "Placed";
            case "2": return "In progress";
            case "3": return "Ready";
            case "4": return "Delivered";
            case "5": return "Cancelled";
            default: return "";
        }
    }

    public static int getStatusColor(String status, boolean forKarigar) {
        switch (status == null ? "" : status) {
            case "1": return Color.parseColor("#1976D2");
            case "2": return Color.parseColor("#F57C00");
            // Codes "3" and "4" share one colour.
            case "3": case "4": return Color.parseColor("#388E3C");
            case "5": return Color.parseColor("#D32F2F");
            default: return Color.GRAY;
        }
    }
}
