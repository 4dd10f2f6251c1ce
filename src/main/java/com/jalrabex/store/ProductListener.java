/*
 * Callbacks that a product tile or page raises to its host screen. Each one carries the item's
 * adapter position and its Product; some add the ImageView and name TextView involved, a
 * moveToCart flag, or a new int value.
 */
package com.jalrabex.store;

import android.widget.ImageView;
import android.widget.TextView;

/** What a product tile or page can ask of its host screen. */
public interface ProductListener {
    void onProductClick(int position, Product product, ImageView image, TextView name);

    void onImageClick(int position, Product product, ImageView image);

    void onProductShare(int position, Product product);

    void onAddToWishList(int position, Product product);

    void onRemoveFromWishList(int position, Product product);

    void onWhatsAppContact(int position, Product product);

    void onAddToCart(int position, Product product, boolean moveToCart);

    void onShowPriceCutOff(int position, Product product);

    void onValueChangeListener(int position, Product product, int value);
}
