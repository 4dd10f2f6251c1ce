/*
 * Renders the body of a sales custom order screen from a Store read response. When the response
 * carries an order, it draws a scrolling column with a status row at the top, followed by the
 * screen's client and specification views. The status button's only job is to set the shared
 * showChangeStatus flag to true. Whatever reads that flag decides what happens next.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbevia.sales.screens.customOrder.CustomOrderResponse
import org.mobilenativefoundation.store.store5.StoreReadResponse

@Composable
fun BoxScope.SalesCustomOrderBody(
    state: StoreReadResponse<out CustomOrderResponse>,
    screen: SalesCustomOrderScreen,
    showChangeStatus: MutableState<Boolean>,
) {
        // Both dataOrNull() and the response's data may be null. In either case nothing is drawn,
        // so a loading or error response without a value leaves this area empty.
        state.dataOrNull()?.data?.let { order ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(10.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "Order Status",
                        style = MaterialTheme.typography.labelLarge,
                        modifier = Modifier.weight(1f)
                    )
                    Button(
                        shape = MaterialTheme.shapes.small,
                        colors = ButtonDefaults.buttonColors(containerColor = order.orderStatus.color),
                        onClick = remember {
                            {
                                showChangeStatus.value = true
                            }
                        }
                    ) {
                        Text(order.orderStatus.text)
                    }
                }
                // Customer details and then the order's specifications are drawn by members of the
                // screen object, after the status row.
                screen.CustomOrderClientView(order.customer)
                screen.CustomOrderSpecificationsView(order)
            }
        }
}
