/*
 * Callback that receives the id of a chosen custom order option.
 */
package com.jalrabex.store;

public interface SelectCustomOrderOptionListener {
    void onSelection(String id);
}
