/*
 * Told which photo, and at what position, was removed from an editable list.
 */
package com.jalrabex.store;

public interface CustomOrderImageDeleteListener {
    void onDelete(int position, com.jalrabex.store.models.CustomOrderImage image);
}
