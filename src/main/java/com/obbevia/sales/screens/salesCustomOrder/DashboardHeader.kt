/*
 * Draws the sales dashboard header and its status tiles. The header shows the karigar count and a
 * button that swaps between the custom-order and repair views by pushing a changed copy of the
 * current screen. It also shows team and customer shortcuts only when the screen has no c_id. Each
 * tile shows an icon, count and title from a CustomOrderFilterModel and hands the tap to its
 * caller.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.models.CustomOrderCountData
import com.obbevia.sales.models.CustomOrderFilterModel
import com.obbevia.sales.screens.customers.CustomersFilter
import com.obbevia.sales.screens.customers.CustomersScreen
import org.jetbrains.compose.resources.painterResource

/**
 * Top of the sales dashboard: switches between orders and repairs, and on the signed-in user's own
 * dashboard opens the sales team and the customers.
 */
@Composable
fun DashboardHeader(screen: SalesDashboardScreen, navigator: Navigator, data: CustomOrderCountData) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Karigar: ${data.kar_count}", style = MaterialTheme.typography.bodySmall)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The switch pushes a new screen instead of changing this one, so every other field,
            // c_id included, carries over. Each toggle adds a back-stack entry: going orders,
            // repairs, orders leaves three screens.
            OutlinedButton(onClick = { navigator.push(screen.copy(isRepair = !screen.isRepair)) }) {
                // The label names the view the button switches to, not the one on screen.
                Text(if (screen.isRepair) "Custom Orders" else "Repairs")
            }
            // A c_id with any content hides both buttons below.
            if (screen.c_id.isEmpty()) {
                OutlinedButton(onClick = { navigator.push(SalesPersonsScreen()) }) { Text("Sales Team") }
                // The customers list is opened with the sales-app customer endpoint as its URL.
                OutlinedButton(onClick = {
                    navigator.push(CustomersScreen("Customers", CustomersFilter(url = "sales-app/get_customers")))
                }) { Text("Customers") }
            }
        }
    }
}

/** One status tile of the dashboard: its icon, count and title. */
@Composable
fun CustomOrderDashboardItem(data: CustomOrderFilterModel, onItemClick: () -> Unit) {
    ShadowCard(onClick = onItemClick) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Image(painterResource(data.icon), contentDescription = null, modifier = Modifier.size(30.dp))
            // count is shown exactly as the string it arrives as, with no formatting.
            Text(data.count, style = MaterialTheme.typography.titleMedium)
            Text(data.title, style = MaterialTheme.typography.labelMedium)
        }
    }
}
