/*
 * Lists custom order photos as text rows, showing the local path when one is set, else the product
 * image base plus the stored image name. On an editable list a tap tells the delete listener, then
 * drops that row.
 */
package com.jalrabex.store;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DiffUtil;

import com.jalrabex.store.models.CustomOrderImage;

import java.util.ArrayList;
import java.util.List;

/** The photos of a custom order; when editable a tap removes the photo. */
public class CustomOrderImageAdapter extends TextRowAdapter<CustomOrderImage> {
    private final boolean editable;
    private final CustomOrderImageDeleteListener deleteListener;

    public CustomOrderImageAdapter(DiffUtil.ItemCallback<CustomOrderImage> diff, FragmentManager fragmentManager, boolean editable, CustomOrderImageDeleteListener deleteListener) {
        super(diff);
        this.editable = editable;
        this.deleteListener = deleteListener;
    }

    @Override
    protected String text(CustomOrderImage item) {
        return item.path != null && !item.path.isEmpty() ? item.path : MyConfig.CLOUDINARY_PRODUCT + item.image;
    }

    @Override
    protected void onClick(View view, int position, CustomOrderImage item) {
        if (!editable || position < 0) return;
        deleteListener.onDelete(position, item);
        // submitList ignores the same list instance, so the current list is copied before the
        // removal.
        List<CustomOrderImage> list = new ArrayList<>(getCurrentList());
        list.remove(position);
        submitList(list);
    }
}
