/*
 * Shows one custom order, looked up by its id, so it can be reviewed and its status changed. The
 * screen builds a KarigarCustomOrderScreenModel once and reads everything from its order state.
 * When that state holds loaded data, it drives the toolbar title, the edit action, the detail list
 * and the action buttons. Three local flags decide which confirmation dialog is composed. A button
 * only sets its flag, and the dialog's confirm hands a status key to model.updateStatus. Retrying
 * a failed load goes back through model.getCustomOrder via the state holder view.
 */
package com.obbevia.sales.screens.karigar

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import com.obbevia.sales.components.EditIconButton
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.screens.customOrder.AddCustomOrderScreen
import com.obbevia.sales.screens.product.ZoomProductsImagesScreen
import com.obbevia.sales.utils.toFormattedDdMmmYyyy
import com.obbevia.sales.utils.toFormattedDdMmmYyyyWithTime

import unnamed.OrderStatus

/**
 * id is handed only to the screen model factory, and the screen keeps no order data of its own.
 */
class KarigarCustomOrderScreen(val id: String) : Screen {

    @Composable
    override fun Content() {
        // currentOrThrow throws if this screen is composed outside a Voyager Navigator, so it can
        // only be shown through navigation.
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps the same model for this screen across recompositions, so
        // redrawing the UI does not build a new model.
        val model = rememberScreenModel { KarigarCustomOrderScreenModel(id) }
        // These flags live only in composition and are not held by the model; each one gates one
        // dialog further down.
        var showAccept by remember { mutableStateOf(false) }
        var showReject by remember { mutableStateOf(false) }
        var showDispatch by remember { mutableStateOf(false) }

        // Before the order loads, dataOrNull gives null. The title then ends in an empty string
        // ("Order No "), and the edit action is hidden because null equals neither "pending" nor
        // "accepted".
        Scaffold(
            topBar = {
                ToolBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = "Order No ${model.order.value.dataOrNull()?.data?.orderId.orEmpty()}",
                    onNavigationClick = { navigator.pop() },
                    actions = {
                        if (
                            model.order.value.dataOrNull()?.data?.order_status == "pending" ||
                            model.order.value.dataOrNull()?.data?.order_status == "accepted"
                        ) {
                            // This button is shown only for the exact raw order_status strings
                            // "pending" or "accepted", so any other value or casing hides it.
                            EditIconButton {
                                model.order.value.dataOrNull()?.data?.let {
                                    // Opens the edit flow with the loaded order object, and the
                                    // false argument is passed as is to AddCustomOrderScreen.open.
                                    AddCustomOrderScreen.open(navigator, it, false)
                                }
                            }
                        }
                    }
                )
            }
        ) { padding ->
            CustomStateHolderView(modifier = Modifier.padding(padding), state = model.order.value, onRetry = model::getCustomOrder) {
                // The column is produced only when data is present; if the state holder renders
                // this block without data, nothing appears.
                model.order.value.dataOrNull()?.data?.let {
                    // verticalScroll comes before padding in the modifier chain, so the 16 dp
                    // padding scrolls together with the content.
                    Column(
                        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = "ORDER DETAILS",
                                color = Color.Black,
                                style = MaterialTheme.typography.titleSmall
                            )

                            // The chip comes from OrderStatus.getStatus applied to the raw
                            // order_status string, while the buttons below compare the orderStatus
                            // member of the same record.
                            OrderStatus.getStatus(it.order_status).OrderStatusChip()
                        }
                        // This horizontally scrolling row sits inside the vertically scrolling
                        // column, and the nesting works because the two scroll directions differ.
                        LazyRow(
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // Tiles are generated by index over it.images, and each tile loads the
                            // imageString of its entry. Tapping any tile opens the zoom screen
                            // with the image field of every entry, not just the tapped one, and
                            // the call passes no starting index.
                            items(it.images.size) { index ->
                                ImageView(
                                    modifier = Modifier.size(150.dp).clip(MaterialTheme.shapes.medium)
                                        .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.medium)
                                        .clickable { navigator.push(ZoomProductsImagesScreen(it.images.map { image -> image.image })) },
                                    url = it.images[index].imageString,
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }

                        // Fields appear in a fixed order. ordered_at is formatted with the time,
                        // while kar_due_date shows only the date, using the shared formatters in
                        // utils.
                        KeyValueText("Product Name", it.pro_name)
                        KeyValueText("Ordered Date", it.ordered_at.toFormattedDdMmmYyyyWithTime())
                        KeyValueText("Weight", it.weight)
                        KeyValueText("Size", it.size)
                        KeyValueText("Width", it.width)
                        KeyValueText("Purity", it.purity)
                        // count is converted with toString because KeyValueText is given String
                        // values in every other row.
                        KeyValueText("Quantity", it.count.toString())
                        KeyValueText("Seal", it.seal)
                        KeyValueText("Sample Weight", it.sample_wt)
                        KeyValueText("Stone Weight", it.stone_wt)
                        KeyValueText("Due Date", it.kar_due_date.toFormattedDdMmmYyyy())
                        KeyValueText("Remarks", it.remarks)


                        // Adds extra room before the action buttons, on top of the column's 20 dp
                        // spacing.
                        Spacer(modifier = Modifier.height(10.dp))

                        // Reject and Accept appear only when the status equals
                        // OrderStatus.KARIGAR. Each button only raises its dialog flag, so nothing
                        // is sent until the dialog is confirmed.
                        if (it.orderStatus == OrderStatus.KARIGAR) {
                            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
                                OutlinedButton(onClick = { showReject = true }, modifier = Modifier.weight(1f)) {
                                    Text(text = "Reject")
                                }
                                OutlinedButton(onClick = { showAccept = true }, modifier = Modifier.weight(1f)) {
                                    Text(text = "Accept")
                                }
                            }
                        }

                        // Dispatch is offered only when orderStatus equals IN_PROGRESS, and
                        // tapping it likewise only raises showDispatch.
                        if (it.orderStatus == OrderStatus.IN_PROGRESS) {
                            OutlinedButton(onClick = { showDispatch = true }, modifier = Modifier.fillMaxWidth()) {
                                Text(text = "Dispatch")
                            }
                        }


                        // The dialogs are composed inside the column and shown while their flag is
                        // true. Confirming sends model.updateStatus with the key of the status
                        // named in the dialog; dismissing only clears the flag.
                        if (showAccept) {
                            // Accepting sends the IN_PROGRESS key, which is the status that the
                            // Dispatch button above checks for.
                            AlertDialog(title = "Accept Order",
                                text = "please confirm if you want to proceed with accepting this order.",
                                confirmButtonLabel = "Yes, Accept",
                                onDismissRequest = { showAccept = false },
                                onClick = { model.updateStatus(OrderStatus.IN_PROGRESS.key) })
                        }


                        // The same pattern applies here: confirming calls updateStatus, and
                        // dismissing clears the flag.
                        if (showReject) {
                            AlertDialog(title = "Reject Order",
                                text = "please confirm if you want to proceed with rejecting this order.",
                                confirmButtonLabel = "Yes, Reject",
                                onDismissRequest = { showReject = false },
                                onClick = {
                                    model.updateStatus(OrderStatus.ACCEPTED.key)
                                })
                        }

                        // Confirming dispatch sends the KAR_DISPATCHED key, and dismissing clears
                        // showDispatch, following the same pattern as the dialogs above.
                        if (showDispatch) {
                            AlertDialog(title = "Confirm Order Dispatch",
                                text = "Are you sure you want to dispatch this order?",
                                confirmButtonLabel = "Dispatch",
                                onDismissRequest = { showDispatch = false },
                                onClick = {
                                    model.updateStatus(OrderStatus.KAR_DISPATCHED.key)
                                })
                        }
                    }
                }
            }
        }
    }
}
