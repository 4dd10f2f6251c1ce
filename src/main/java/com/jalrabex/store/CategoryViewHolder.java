/*
 * Binds one category tile. The name is shown, and a tap first tells the optional listener. Then,
 * for any id other than "more" in any letter case, the tap opens ProductsActivity filtered by that
 * id, with the name as title.
 */
package com.jalrabex.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrabex.store.models.CategoryModel;

/** A category tile; a tap is reported, and a real category (not "more") opens its products. */
public class CategoryViewHolder extends RecyclerView.ViewHolder {
    final TextView tvCategoryName;

    CategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
    }

    public static CategoryViewHolder create(ViewGroup parent, int viewType, @LayoutRes int layout) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public CategoryViewHolder bind(CategoryModel model, CategoryClickListener listener) {
        tvCategoryName.setText(model.cat_name);
        itemView.setOnClickListener(v -> {
            // The position is read at tap time, so it reflects moves since binding, and it is
            // NO_POSITION (-1) if the item was removed meanwhile.
            if (listener != null) listener.onCategoryClick(model, getBindingAdapterPosition());
            if (!model.cat_id.equalsIgnoreCase("more")) {
                ProductFilter filter = new ProductFilter();
                filter.title = model.cat_name;
                filter.cat_id = model.cat_id;
                ProductsActivity.open(v.getContext(), filter);
            }
        });
        return this;
    }
}
