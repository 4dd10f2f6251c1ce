package com.jalrabex.store;

import com.jalrabex.store.models.OrderStatus;

/** The timeline of an order; steps up to the current position are marked done. */
public class OrderStatusAdapter extends TextRowAdapter<OrderStatus> {
    private final int position;

    public OrderStatusAdapter(int position) {
        this.position = position;
    }

    @Override
    protected String text(OrderStatus item) {
        return (getCurrentList().indexOf(item) <= position ? "● " : "○ ") + item.title;
    }
}
