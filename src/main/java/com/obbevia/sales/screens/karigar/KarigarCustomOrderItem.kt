/*
 * Renders one custom order as a tappable card in the karigar order list. The card has a header
 * with the order number and placement time, and a product row with a cropped thumbnail, name,
 * weight and quantity. A footer shows the formatted due date and a status chip. Tapping anywhere
 * on the card pushes KarigarCustomOrderScreen for that order onto the current Voyager navigator.
 */
package com.obbevia.sales.screens.karigar

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.constants.CLOUDINARY_PRODUCT
import com.obbevia.sales.screens.customOrder.CustomOrder
import com.obbevia.sales.theme.lightRedColor
import com.obbevia.sales.utils.toFormattedDdMmmYyyy
import com.obbevia.sales.utils.toFormattedDdMmmYyyyWithTime
import unnamed.OrderStatus

@Composable
fun KarigarCustomOrderItem(order: CustomOrder) {
    // currentOrThrow throws when no Voyager Navigator encloses this composition, so the item can
    // only be used inside one.
    val navigator = LocalNavigator.currentOrThrow
    // clickable is applied before padding, so the touch area also covers the 20dp horizontal and
    // 10dp vertical padding around the content.
    Column(
        Modifier
            .clickable {
                // The detail screen is opened with order.id, while the header shows order.orderId.
                navigator.push(KarigarCustomOrderScreen(order.id))
            }
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // SpaceBetween pins the label to the left edge and the value to the right edge of the
        // full-width row.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            Text("Order No ", style = MaterialTheme.typography.labelLarge)
            Text(order.orderId, style = MaterialTheme.typography.labelLarge)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            Text("Placed", style = MaterialTheme.typography.bodySmall, color = Color.Gray)
            Text(order.ordered_at.toFormattedDdMmmYyyyWithTime(), style = MaterialTheme.typography.bodySmall, color = Color.Gray)
        }

        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            // Falls back to "1" when the order has no image or an empty image name
            ImageView(
                CLOUDINARY_PRODUCT + (order.image?.image?.ifEmpty { "1" } ?: "1"),
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .size(70.dp), contentScale = ContentScale.Crop
            )
            Column {
                Text(order.pro_name, Modifier, style = MaterialTheme.typography.labelLarge)
                Text(order.weight, style = MaterialTheme.typography.bodyMedium)
                Text("Qty: ${order.count} ${order.count_type}", style = MaterialTheme.typography.bodyMedium, color = Color.Gray)
            }
        }
        Row(verticalAlignment = Alignment.Top) {
            Text("Due date: ${order.kar_due_date.toFormattedDdMmmYyyy()}", style = MaterialTheme.typography.bodySmall, color = lightRedColor)
            // The weighted Spacer takes up all leftover width, so the status chip stays at the
            // right end however long the due-date text is.
            Spacer(Modifier.weight(1f))
            // The raw order_status is mapped through OrderStatus.getStatus, and the resulting
            // status draws its own chip.
            OrderStatus.getStatus(order.order_status).OrderStatusChip()
        }
    }
}
