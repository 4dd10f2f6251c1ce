/*
 * ListAdapter over photo name strings. Each row is a fixed-height ImageView with a placeholder
 * picture, and its content description is CLOUDINARY_PRODUCT plus the name. A tap reports the
 * row's current position and the view to ImageClickListener.
 */
package com.jalrabex.store;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** A product's photos, one a page; a tap reports the photo. The picture is a placeholder, its address the description. */
public class ProductDetailsImageAdapter extends ListAdapter<String, ProductDetailsImageAdapter.Holder> {
    private final ImageClickListener listener;

    public ProductDetailsImageAdapter(ImageClickListener listener) {
        // A photo is identified only by its string, so the identity and content checks agree, and
        // a renamed photo counts as one removed and one added.
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NonNull String a, @NonNull String b) {
                return a.equals(b);
            }

            @Override
            public boolean areContentsTheSame(@NonNull String a, @NonNull String b) {
                return a.equals(b);
            }
        });
        this.listener = listener;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // RecyclerView.LayoutParams take pixels, so each row is 600 px high.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        image.setImageResource(R.drawable.product_placeholder);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        image.setContentDescription(MyConfig.CLOUDINARY_PRODUCT + getItem(position));
        // The position is read at tap time, so it follows moves made since binding; the listener
        // is set again on each bind because holders are reused.
        image.setOnClickListener(v -> listener.onClick(holder.getBindingAdapterPosition(), image));
    }
}
