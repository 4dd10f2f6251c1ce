/*
 * Builds its minus, count and plus views in code and keeps the count in value, which starts at 1
 * and never drops below it. Both buttons go through change, which either shows and reports the new
 * count or, when the step would go under 1, reports onMinValue and leaves the count alone.
 */
package com.jalrabex.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A minus / count / plus stepper starting at 1; going below 1 reports onMinValue instead. */
public class CustomNumberPicker extends LinearLayout {
    public interface OnValueChangedListener {
        void onValueChanged(int newValue);

        void onMinValue();
    }

    private int value = 1;
    private final TextView tvValue;
    private OnValueChangedListener listener;

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        tvValue = new TextView(context);
        tvValue.setText("1");
        tvValue.setPadding(24, 0, 24, 0);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(tvValue);
        addView(plus);
        minus.setOnClickListener(v -> change(-1));
        plus.setOnClickListener(v -> change(1));
    }

    private void change(int by) {
        // From 1, a minus would make 0, so the count stays 1 and only onMinValue fires; the
        // listener may be unset, so both calls check for null.
        if (value + by < 1) {
            if (listener != null) listener.onMinValue();
            return;
        }
        value += by;
        tvValue.setText(String.valueOf(value));
        if (listener != null) listener.onValueChanged(value);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }
}
