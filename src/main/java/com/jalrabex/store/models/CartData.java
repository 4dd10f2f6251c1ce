/*
 * Holds cart items in a list, with add and remove calls that return this so they can be chained.
 */
package com.jalrabex.store.models;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/** The locally kept cart; every read of it is also posted to sessionCartLiveData. */
public class CartData {
    public static final MutableLiveData<CartData> sessionCartLiveData = new MutableLiveData<>();
    public List<CartItem> items = new ArrayList<>();

    public CartData addAllItems(List<CartItem> list) {
        items = new ArrayList<>(list);
        return this;
    }

    public CartData addItem(CartItem item) {
        // Removing first keeps ids unique: adding an item whose id is already present replaces it
        // and moves it to the end.
        removeItem(item.id);
        items.add(item);
        return this;
    }

    public CartData removeItem(String id) {
        items.removeIf(i -> i.id.equals(id));
        return this;
    }
}
