/*
 * Shows one custom order, fetched by its id, and lets the user edit it or cancel it. The screen
 * model holds the order's load state in order.value. The toolbar title, the edit action and the
 * body all read that same value, so they update together when it changes. CustomStateHolderView
 * shows the body only once data has arrived. Edit and cancel appear only while the raw status
 * string is "pending" or "accepted". Cancelling first opens a confirmation dialog whose visibility
 * is local Compose state rather than model state.
 */
package com.obbevia.sales.screens.customOrder

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.AlertDialog
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.EditIconButton
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.screens.product.ZoomProductsImagesScreen
import com.obbevia.sales.utils.toFormattedDdMmmYyyyWithTime
import unnamed.OrderStatus

/**
 * The id is passed unchanged to CustomOrderScreenModel, which does the loading and status updates.
 */
class CustomOrderScreen(val id: String) : Screen {

    @Composable
    override fun Content() {
        // currentOrThrow throws if no Voyager Navigator is in the composition, so this screen must
        // be shown through one; the same navigator is used for back, edit and zoom.
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps a single model for this screen, so recomposition does not
        // build a new model or start a second fetch.
        val viewModel = rememberScreenModel { CustomOrderScreenModel(id) }
        // Only the Cancel Order button sets this to true, and only the first callback passed to
        // AlertDialog sets it back to false.
        var openDialog by remember { mutableStateOf(false) }
        // Before the order loads, dataOrNull() is null, so the title reads "Order No " with
        // nothing after it.
        Scaffold(topBar = {
            ToolBar(
                modifier = Modifier.fillMaxWidth(),
                title = "Order No ${viewModel.order.value.dataOrNull()?.data?.orderId ?: ""}",
                onNavigationClick = {
                    navigator.pop()
                },
                actions = {
                    viewModel.order.value.dataOrNull()?.data?.let {
                        // Only pending or accepted orders can still be edited
                        if (it.order_status == "pending" || it.order_status == "accepted")
                            // The click reads order.value again rather than using the captured
                            // order, so the editor gets whatever order the model holds at the
                            // moment of the tap.
                            EditIconButton(
                                onClick = {
                                    viewModel.order.value.dataOrNull()?.data?.let { order ->
                                        AddCustomOrderScreen.open(navigator, order, false)
                                    }
                                }
                            )
                    }
                }
            )
        }) {
            // This view picks what to show from the order state; onRetry calls getCustomOrder to
            // fetch again, and content draws nothing while data is still null.
            CustomStateHolderView(
                modifier = Modifier.padding(it),
                state = viewModel.order.value,
                onRetry = { viewModel.getCustomOrder() },
                content = {
                    viewModel.order.value.dataOrNull()?.data?.run {
                        // verticalScroll comes before padding, so the 16.dp padding sits inside
                        // the scrolling area and scrolls with the content; spacedBy puts 20.dp
                        // between each child row.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(20.dp)
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "ORDER DETAILS",
                                    modifier = Modifier.weight(1f),
                                    color = Color.Black,
                                    style = MaterialTheme.typography.titleSmall
                                )
                                // getStatus turns the raw order_status string into an OrderStatus
                                // so the chip can be drawn from it.
                                OrderStatus.getStatus(order_status).OrderStatusChip()
                            }
                            LazyRow(
                                horizontalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // One fixed 150.dp cropped tile per image; the row scrolls
                                // sideways when the images are wider than the screen.
                                items(images) { image ->
                                    ImageView(
                                        url = image.imageString,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(150.dp)
                                            .clip(MaterialTheme.shapes.medium)
                                            .border(
                                                1.dp,
                                                MaterialTheme.colorScheme.outline,
                                                MaterialTheme.shapes.medium
                                            )
                                            .clickable {
                                                // The tile shows imageString, but the zoom screen
                                                // gets the image field of every entry and no index,
                                                // so any tile opens the full list.
                                                navigator.push(ZoomProductsImagesScreen(images.map { it.image }))
                                            },
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                            KeyValueText("Product Name", pro_name)
                            // ordered_at is formatted for display by the
                            // toFormattedDdMmmYyyyWithTime extension.
                            KeyValueText("Ordered Date", ordered_at.toFormattedDdMmmYyyyWithTime())
                            KeyValueText("Weight", weight)
                            KeyValueText("Size", size)
                            KeyValueText("Width", width)
                            KeyValueText("Purity", purity)
                            // count is the only field turned into text here; the other values are
                            // passed to KeyValueText as they are.
                            KeyValueText("Quantity", count.toString())
                            KeyValueText("Seal", seal)
                            KeyValueText("Sample Weight", sample_wt)
                            KeyValueText("Stone Weight", stone_wt)
                            KeyValueText("Due Date", getDueDate(false))
                            KeyValueText("Remarks", remarks)
                            Spacer(
                                modifier = Modifier
                                    .height(10.dp)
                            )
                            // Only pending or accepted orders can still be cancelled
                            if (order_status == "pending" || order_status == "accepted") {
                                // Pressing the button only opens the dialog, and no status change
                                // is sent until the user confirms.
                                Button(
                                    onClick = {
                                        openDialog = true
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = MaterialTheme.colorScheme.error
                                    )
                                ) {
                                    Text(text = "Cancel Order")
                                }
                            }
                            // The dialog is drawn inside the scrolling column, so it is only shown
                            // while the order data is present.
                            if (openDialog) {
                                // The first lambda closes the dialog; the second asks the model to
                                // set the order's status to the cancelled key.
                                AlertDialog(
                                    "Order cancellation permission!",
                                    "please confirm if you want to proceed with cancelling your custom order.",
                                    "Yes, Cancel",
                                    { openDialog = false },
                                    { viewModel.updateStatus(OrderStatus.CANCELLED.key) }
                                )
                            }
                        }
                    }
                })
        }

    }

}
