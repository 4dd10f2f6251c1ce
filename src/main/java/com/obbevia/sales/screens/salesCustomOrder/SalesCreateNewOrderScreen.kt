package com.obbevia.sales.screens.salesCustomOrder

import cafe.adriel.voyager.core.screen.Screen
import com.obbevia.sales.screens.customOrder.AddCustomOrderScreen
import com.obbevia.sales.screens.customOrder.CustomOrder
import com.obbevia.sales.screens.customers.Customer

/**
 * The sales dashboard's add button: the order form for a new order (type "1") or repair (type "2"),
 * with the dashboard's customer already picked when c_id names one.
 */
fun SalesCreateNewOrderScreen(title: String, c_id: String, isRepair: Boolean): Screen {
    val customer = if (c_id.isEmpty()) Customer() else Customer(c_id = c_id, c_name = title)
    return AddCustomOrderScreen(CustomOrder(c_id = c_id, type = if (isRepair) "2" else "1", count_type = "pieces", customer = customer), true)
}
