package com.jalrabex.store.models;

import java.util.List;

/** The timeline of a return request; status "2" means it was declined. */
public class OrderReturnStatus {
    public static List<OrderStatus> getList(String status) {
        List<OrderStatus> list = OrderStatus.of("Return requested", "2".equals(status) ? "Return declined" : "Picked up", "Refunded");
        return "2".equals(status) ? list.subList(0, 2) : list;
    }
}
