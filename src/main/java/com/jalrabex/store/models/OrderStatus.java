/*
 * Holds one timeline step's title and builds fixed lists of steps.
 */
package com.jalrabex.store.models;

import java.util.Arrays;
import java.util.List;

/** A step of an order's timeline. */
public class OrderStatus {
    public String title;

    public OrderStatus(String title) {
        this.title = title;
    }

    static List<OrderStatus> of(String... titles) {
        OrderStatus[] out = new OrderStatus[titles.length];
        for (int i = 0; i < titles.length; i++) out[i] = new OrderStatus(titles[i]);
        // Arrays.asList gives a fixed-size list: set works, but add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(out);
    }

    public static List<OrderStatus> getList() {
        return of("Order placed", "Order confirmed", "Dispatched", "Delivered");
    }
}
