/*
 * Reports a tapped image view and its position.
 */
package com.jalrabex.store;

public interface ImageClickListener {
    void onClick(int position, android.widget.ImageView view);
}
