/*
 * Draws a tappable summary card for one OrderSmall. The whole card is the tap target and pushes
 * OrderDetailsScreen with only the order id, so the details screen gets none of the summary data
 * shown here.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.utils.toFormattedDdMmmYyyyWithTime

/**
 * One row of My Orders: order number, date and its first item; a tap opens the order's details.
 */
@Composable
fun OrderItem(order: OrderSmall) {
    val navigator = LocalNavigator.currentOrThrow
    ShadowCard(onClick = { navigator.push(OrderDetailsScreen(order.co_order_id)) }, modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
            // SpaceBetween keeps the order number at the start and the date at the far end.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Order #${order.co_order_id}", style = MaterialTheme.typography.labelLarge)
                Text(order.co_created_date.toFormattedDdMmmYyyyWithTime(), color = Color.Gray, style = MaterialTheme.typography.bodySmall)
            }
            // With no item, the card shows only the header row.
            order.item?.let { item ->
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                    ImageView(item.pro.image, modifier = Modifier.clip(MaterialTheme.shapes.small).size(60.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(item.pro.pro_name, style = MaterialTheme.typography.labelLarge)
                        // The count comes from the order's co_items field, not from the single
                        // item shown.
                        Text("Items: ${order.co_items}", color = Color.Gray, style = MaterialTheme.typography.bodySmall)
                    }
                    // Spacer adds a fixed 4dp gap before the chip, while the weighted column
                    // beside it pushes the chip to the end.
                    Spacer(Modifier.size(4.dp))
                    item.status.OrderStatusChip()
                }
            }
        }
    }
}
