/*
 * Order timeline that marks steps up to position done, inherited unchanged.
 */
package com.jalrabex.store;

public class OrderReturnStatusAdapter extends OrderStatusAdapter {
    public OrderReturnStatusAdapter(int position) {
        super(position);
    }
}
