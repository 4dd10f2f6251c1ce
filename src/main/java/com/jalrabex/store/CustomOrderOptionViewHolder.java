/*
 * Holds one option row and fills its text view with the option's name. Tapping the row reports
 * that name to the selection listener.
 */
package com.jalrabex.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class CustomOrderOptionViewHolder extends RecyclerView.ViewHolder {
    TextView tvSearchItemText;

    public CustomOrderOptionViewHolder(@NonNull View itemView) {
        super(itemView);
        tvSearchItemText = itemView.findViewById(R.id.tvSearchItemText);
    }

    void bindView(CustomOrderOption model, SelectCustomOrderOptionListener listener) {
        tvSearchItemText.setText(model.name);
        // A new click listener is set on every bind, so a recycled row reports the option it shows
        // now. With a null listener, taps do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelection(model.name);
                }
            }
        });
    }
}
