/*
 * Shows category tiles in a list adapter whose tile layout is chosen by the caller. Each tile is
 * built by CategoryViewHolder with that layout and bound with no listener, so a tap only opens the
 * category's products.
 */
package com.jalrabex.store;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.jalrabex.store.models.CategoryModel;

/** Category tiles in the given layout. */
public class CategoryAdapter extends ListAdapter<CategoryModel, CategoryViewHolder> {
    private final int layout;

    public CategoryAdapter(@LayoutRes int layout) {
        super(new DiffUtil.ItemCallback<CategoryModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull CategoryModel a, @NonNull CategoryModel b) {
                // Items match by cat_id, and a matched item counts as unchanged while cat_name is
                // the same, so other changed fields do not rebind it.
                return a.cat_id.equals(b.cat_id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull CategoryModel a, @NonNull CategoryModel b) {
                return a.cat_name.equals(b.cat_name);
            }
        });
        this.layout = layout;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CategoryViewHolder.create(parent, viewType, layout);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.bind(getItem(position), null);
    }
}
