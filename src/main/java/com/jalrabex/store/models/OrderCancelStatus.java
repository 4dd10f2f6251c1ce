package com.jalrabex.store.models;

import java.util.List;

/** The timeline of a cancel request; status "2" means it was declined. */
public class OrderCancelStatus {
    public static List<OrderStatus> getList(String status) {
        return OrderStatus.of("Cancel requested", "2".equals(status) ? "Cancel declined" : "Cancelled");
    }
}
