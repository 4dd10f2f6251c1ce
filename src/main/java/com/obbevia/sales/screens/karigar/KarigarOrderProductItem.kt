/*
 * Draws one ordered product as a tappable row that toggles a local checked flag and reports each
 * new value to the caller through onClick. The row shows the due date, a product image, the name
 * with a tick icon that reflects the flag, an optional size, the weight, the quantity and the
 * status chip. Tapping the image opens ProductScreen for that product when it has an id. The
 * checked flag lives only in this composable, so a caller that needs the set of selected items
 * must track it from the onClick values.
 */
package com.obbevia.sales.screens.karigar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_tick_payment_done
import com.obbevia.sales.resources.ic_tick_payment_due
import com.obbevia.sales.screens.product.OrderProduct
import com.obbevia.sales.screens.product.ProductScreen
import com.obbevia.sales.utils.toFormattedDdMmmYyyy
import org.jetbrains.compose.resources.painterResource

@Composable
fun KarigarOrderProductItem(
    model: OrderProduct,
    onClick: (Boolean) -> Unit
) {
    val navigator = LocalNavigator.currentOrThrow
    // The flag starts false and is keyed on model, so a different model resets it to false instead
    // of carrying over the previous item's state. rememberSaveable keeps it across configuration
    // changes.
    var checked by rememberSaveable(model) { mutableStateOf(false) }
    // The whole column acts as one checkbox for accessibility. onClick receives the value the flag
    // is about to take, because it runs before the flip. For example, with checked false the
    // caller gets true, and then checked becomes true.
    Column(
        Modifier.selectable(
            selected = checked,
            role = Role.Checkbox,
            onClick = {
                onClick(!checked)
                checked = !checked
            },
        ).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        KeyValueText( "Due date", toFormattedDdMmmYyyy(model.coi_kar_due_date))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            ImageView(
                model.pro.image,
                null,
                modifier = Modifier
                    .size(60.dp)
                    .clip(MaterialTheme.shapes.small)
                    .clickable {
                        // Products with an empty p_id do not navigate, so the image tap does
                        // nothing for them.
                        if (model.pro.p_id.isNotEmpty()) {
                            navigator.push(ProductScreen(model.pro))
                        }
                    }
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) lets the name take the remaining width, which pins the tick icon
                    // to the right edge even when the name is short.
                    Text(
                        text = model.pro.pro_name,
                        style = MaterialTheme.typography.labelMedium,
                        modifier = Modifier.weight(1f)
                    )
                    // This icon is the only visible sign of selection. It switches between the
                    // done and due tick drawables as checked flips.
                    Image(
                        painter = painterResource(if (checked) Res.drawable.ic_tick_payment_done else Res.drawable.ic_tick_payment_due),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                }
                // The size line is hidden both when coi_p_size is null and when it is an empty
                // string.
                if (model.coi_p_size?.isNotEmpty() == true) {
                    Text(
                        text = "Size: ${model.coi_p_size}",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                // trim drops surrounding whitespace, so a weightString padded with spaces or
                // newlines does not add stray blank space to the layout.
                Text(
                    text = model.weightString.trim(), style = MaterialTheme.typography.bodySmall
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Quantity - ${model.coi_p_count} items",
                        style = MaterialTheme.typography.bodySmall
                    )
                    // The weighted spacer pushes the status chip to the far right of the row,
                    // whatever the length of the quantity text.
                    Spacer(Modifier.weight(1f))
                    model.status.OrderStatusChip()
                }
            }
        }
        HorizontalDivider()
    }
}
