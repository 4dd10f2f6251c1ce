/*
 * Order timeline that marks steps up to position done, inherited unchanged.
 */
package com.jalrabex.store;

public class OrderCancelStatusAdapter extends OrderStatusAdapter {
    public OrderCancelStatusAdapter(int position) {
        super(position);
    }
}
