/*
 * Shows custom order options in a RecyclerView list. It inflates one row per option and hands each
 * row the selection listener given to the constructor. CustomOrderOption.diff decides which rows
 * change when a new list is submitted.
 */
package com.jalrabex.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

public class CustomOrderOptionAdapter extends ListAdapter<CustomOrderOption, CustomOrderOptionViewHolder> {
    SelectCustomOrderOptionListener listener;

    public CustomOrderOptionAdapter(SelectCustomOrderOptionListener listener) {
        // The diff callback compares rows by id, then by name and type. A submitted list only
        // redraws rows whose id is new or whose contents differ.
        super(CustomOrderOption.diff);
        this.listener = listener;
    }

    @NonNull
    @Override
    public CustomOrderOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_custom_order_option, parent, false);
        return new CustomOrderOptionViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomOrderOptionViewHolder holder, int position) {
        holder.bindView(getItem(position), listener);
    }
}
