/*
 * Base for RecyclerView lists whose rows each show one string. Subclasses supply text() and may
 * override onClick, while ListAdapter diffs each submitted list and this class inflates
 * layout_text_row and binds the text and the tap. With the no-argument constructor, rows match
 * only when they are the same object.
 */
package com.jalrabex.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/** A list of one-text rows (layout_text_row); subclasses say what a row reads and what a tap does. */
public abstract class TextRowAdapter<T> extends ListAdapter<T, TextRowAdapter.Holder> {
    protected TextRowAdapter() {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T a, @NonNull T b) {
                return a == b;
            }

            @Override
            public boolean areContentsTheSame(@NonNull T a, @NonNull T b) {
                // Contents never count as equal, so any row kept between two submitted lists is
                // rebound and redraws its text.
                return false;
            }
        });
    }

    protected TextRowAdapter(DiffUtil.ItemCallback<T> diff) {
        super(diff);
    }

    protected abstract String text(T item);

    protected void onClick(View view, int position, T item) {
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View view) {
            super(view);
            text = view.findViewById(R.id.tvTextRow);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = getItem(position);
        // A null from text() shows as an empty row instead of failing.
        holder.text.setText(Objects.toString(text(item), ""));
        // The position is read when the tap happens, not when the row is bound, so it follows
        // later moves; it can be RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(v -> onClick(v, holder.getBindingAdapterPosition(), item));
    }
}
