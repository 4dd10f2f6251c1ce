/*
 * Shows metal rates as text rows, so purity "22k" at rate "6000" reads "22K ₹ 6000 /gm". In the
 * CHECKABLE kind each row gets a filled or empty mark, and a tap makes the tapped rate the only
 * checked one, redraws all rows, then calls the listener.
 */
package com.jalrabex.store;

import android.view.View;

/** Metal rates; the checkable kind marks the tapped rate and reports it. */
public class DigitalMetalRateAdapter extends TextRowAdapter<DigitalMetalRate> {
    private final DigitalMetalRateViewType viewType;
    private final DigitalMetalRateClickListener listener;

    public DigitalMetalRateAdapter(DigitalMetalRateViewType viewType, DigitalMetalRateClickListener listener) {
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    protected String text(DigitalMetalRate item) {
        String text = item.purity.toUpperCase() + " ₹ " + item.rate + " /gm";
        return viewType == DigitalMetalRateViewType.CHECKABLE ? (item.isChecked ? "● " : "○ ") + text : text;
    }

    @Override
    protected void onClick(View view, int position, DigitalMetalRate item) {
        if (viewType != DigitalMetalRateViewType.CHECKABLE || position < 0) return;
        // Compares by identity, so only the tapped object is checked even if another rate holds
        // equal values.
        for (DigitalMetalRate r : getCurrentList()) r.isChecked = r == item;
        notifyDataSetChanged();
        if (listener != null) listener.onClick(position, item);
    }
}
