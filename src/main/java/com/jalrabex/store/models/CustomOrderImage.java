/*
 * Holds one custom order image as id, image, path and img strings, with the DiffUtil callback that
 * a list adapter uses to compare entries.
 */
package com.jalrabex.store.models;

import androidx.recyclerview.widget.DiffUtil;

/** A custom order photo: a local path until uploaded, then the Cloudinary public id in img. */
public class CustomOrderImage {
    public String id = "";
    public String image = "";
    public String path = "";
    public String img = "";

    public CustomOrderImage(String id, String image, String path) {
        this.id = id;
        this.image = image;
        this.path = path;
    }

    public CustomOrderImage(String id, String image, String path, String img) {
        this(id, image, path);
        this.img = img;
    }

    public static final DiffUtil.ItemCallback<CustomOrderImage> diff = new DiffUtil.ItemCallback<CustomOrderImage>() {
        @Override
        public boolean areItemsTheSame(CustomOrderImage a, CustomOrderImage b) {
            // Compares identity, not equality: two distinct objects are never the same item, even
            // when their fields match.
            return a == b;
        }

        @Override
        public boolean areContentsTheSame(CustomOrderImage a, CustomOrderImage b) {
            // String.valueOf turns a null path into "null" so the comparison does not throw; image
            // itself must not be null.
            return a.image.equals(b.image) && String.valueOf(a.path).equals(String.valueOf(b.path));
        }
    };
}
