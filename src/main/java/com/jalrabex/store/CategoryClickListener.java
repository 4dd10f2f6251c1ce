/*
 * Receives a tapped category and the tile's adapter position as tabIndex.
 */
package com.jalrabex.store;

public interface CategoryClickListener {
    void onCategoryClick(com.jalrabex.store.models.CategoryModel categoryModel, int tabIndex);
}
