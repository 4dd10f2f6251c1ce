/*
 * Renders one custom order as a tappable summary card showing the order number, when it was
 * placed, the product image with its name, weight and quantity, then the due date and a status
 * chip. Tapping the card pushes a detail screen onto the current navigator, and isSales decides
 * which screen that is. Dates are formatted with extension helpers. The image URL is built by
 * appending the order's image name to a fixed prefix.
 */
package com.obbevia.sales.screens.customOrder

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
import com.obbevia.sales.screens.salesCustomOrder.SalesCustomOrderScreen
import com.obbevia.sales.theme.lightRedColor
import com.obbevia.sales.utils.toFormattedDdMmmYyyy
import com.obbevia.sales.utils.toFormattedDdMmmYyyyWithTime
import unnamed.OrderStatus

/**
 * Every value shown comes from model. isSales defaults to false, so customer-side callers can
 * leave it out.
 */
@Composable
fun CustomOrderItem(model: CustomOrder, isSales: Boolean = false) {
    // currentOrThrow throws when no Voyager Navigator is provided above this composable, so the
    // item must be placed inside a Navigator's content.
    val navigator = LocalNavigator.currentOrThrow

    Column(
        modifier = Modifier
            .clickable {
                // The screen takes the id as a string, so the numeric id is converted here. Sales
                // users open the sales detail screen, customers their own.
                navigator.push(if (isSales) SalesCustomOrderScreen(model.id) else CustomOrderScreen(model.id.toString()))
            }
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // SpaceBetween puts the label at the left edge and the order id at the right edge of the
        // full-width row.
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text("Order No ", style = MaterialTheme.typography.labelLarge)
            Text(model.orderId, style = MaterialTheme.typography.labelLarge)
        }

        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                "Placed",
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall
            )
            // The full placement timestamp, including time, is shown here, while the due date
            // further down uses the date-only format.
            Text(
                (model.ordered_at.toFormattedDdMmmYyyyWithTime()),
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall
            )
        }

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // A null image object, a null image name and an empty name all fall back to "1", so
            // the URL is never the bare prefix; for example, an image name of "" gives the prefix
            // followed by "1".
            ImageView(
                CLOUDINARY_PRODUCT + (model.image?.image?.ifEmpty { "1" } ?: "1"),
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .size(70.dp),
                contentScale = ContentScale.Crop
            )
            Column(verticalArrangement = Arrangement.Top) {
                Text(
                    model.pro_name,
                    modifier = Modifier,
                    style = MaterialTheme.typography.labelLarge
                )
                // weight is displayed exactly as stored, with no unit or label added.
                Text(model.weight, style = MaterialTheme.typography.bodyMedium)
                // count and count_type are joined with a space, so a count of 3 with a count_type
                // of "box" reads "Qty: 3 box".
                Text(
                    "Qty: ${model.count} ${model.count_type}",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                "Due date: ${model.due_date.toFormattedDdMmmYyyy()}",
                color = lightRedColor,
                style = MaterialTheme.typography.bodySmall
            )
            // The weighted Spacer takes up the space left over, pushing the status chip to the far
            // end of the row from the due date.
            Spacer(Modifier.weight(1f))
            // The raw order_status value is mapped to an OrderStatus, and that status draws its
            // own chip.
            OrderStatus.getStatus(model.order_status).OrderStatusChip()
        }
    }
}
