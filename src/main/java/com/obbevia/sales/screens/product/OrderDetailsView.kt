/*
 * Lays out one order as a single scrolling column and sends every item action back through the
 * caller's callbacks. Price breakup and payment details open as bottom sheets. Cancel and Return
 * share one reason dialog, driven by the single request state: a button stores the item and kind,
 * the dialog reads them, and Submit or Close clears the state again. A null items list draws no
 * item cards.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator
import com.obbevia.sales.components.DownloadReceiptButton
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.extensions.toRupees
import com.obbevia.sales.utils.toFormattedDdMmmYyyyWithTime

/**
 * Body of an order: address, items (each with its price breakup and a cancel or return request
 * that asks for a reason), payment and totals, then the invoice download.
 */
@Composable
fun OrderDetailsView(
    data: Order,
    onCancel: (coi_id: String, reason: String) -> Unit,
    onReturn: (coi_id: String, reason: String) -> Unit,
    onReceipt: () -> Unit
) {
    // Read once here and shared by the price breakup and payment details taps below.
    val sheetNavigator = LocalBottomSheetNavigator.current
    // The item and kind ("Cancel" or "Return") the reason dialog is open for.
    var request by remember { mutableStateOf<Pair<OrderProduct, String>?>(null) }
    // Scroll comes before padding, so the 16dp inset sits inside the scrolled content and scrolls
    // with it.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text("Order #${data.co_order_id}", style = MaterialTheme.typography.titleSmall)
        Text(data.co_created_date.toFormattedDdMmmYyyyWithTime(), color = Color.Gray, style = MaterialTheme.typography.bodySmall)
        Text("Shipping Address", style = MaterialTheme.typography.labelLarge)
        Text(data.getAddress(), style = MaterialTheme.typography.bodyMedium)
        KeyValueText("Payment Type", data.getPaymentType())
        (data.items ?: emptyList()).forEach { item ->
            ShadowCard(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                        ImageView(item.pro.image, modifier = Modifier.clip(MaterialTheme.shapes.small).size(60.dp))
                        // Weight 1f gives the text column all spare width, which pushes the status
                        // chip to the row's end.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(item.pro.pro_name, style = MaterialTheme.typography.labelLarge)
                            Text(item.weightString, color = Color.Gray, style = MaterialTheme.typography.bodySmall)
                            Text("Qty: ${item.coi_p_count}", color = Color.Gray, style = MaterialTheme.typography.bodySmall)
                        }
                        item.status.OrderStatusChip()
                    }
                    // The refund line is drawn only when the item says it is visible.
                    if (item.refundVisibility) KeyValueText("Refund", item.refundText)
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        // An item with an empty price list gets no Price Breakup button, so the
                        // sheet never opens empty.
                        if (item.priceArray.isNotEmpty()) OutlinedButton(onClick = { sheetNavigator.show(OrderProductPriceBreakupScreen(item.priceArray)) }) {
                            Text("Price Breakup")
                        }
                        // These buttons call no callback directly; they only set request, which
                        // opens the reason dialog below.
                        if (item.cancelVisibility) OutlinedButton(onClick = { request = item to "Cancel" }) { Text("Cancel") }
                        if (item.returnVisibility) OutlinedButton(onClick = { request = item to "Return" }) { Text("Return") }
                    }
                }
            }
        }
        // The payment link appears only when the order carries payment data, and the sheet gets
        // both the order id and that payment.
        data.payment?.let { payment ->
            Text(
                "Payment Details",
                modifier = Modifier.fillMaxWidth().clickable { sheetNavigator.show(OrderPaymentDetailsScreen(data.co_order_id, payment)) },
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge
            )
        }
        KeyValueText("Subtotal", data.co_subtotal.toRupees())
        KeyValueText("Discount", data.co_discount.toRupees())
        KeyValueText("Total", data.co_total.toRupees())
        DownloadReceiptButton(text = "Download Invoice", onClick = onReceipt)
    }

    // The dialog exists only while request is non-null, and reason lives inside this block.
    // Clearing request drops the typed text, so the next dialog starts empty.
    request?.let { (item, kind) ->
        var reason by remember { mutableStateOf("") }
        // Submit stays disabled until the reason has a non-blank character. Any kind other than
        // "Cancel" goes to onReturn, and a null coi_id is sent as "". For example, Cancel with a
        // null id and reason "late" calls onCancel("", "late") and then closes the dialog.
        AlertDialog(
            onDismissRequest = { request = null },
            title = { Text("$kind item") },
            text = { OutlinedTextField(reason, { reason = it }, label = { Text("Reason") }) },
            confirmButton = {
                TextButton(enabled = reason.isNotBlank(), onClick = {
                    if (kind == "Cancel") onCancel(item.coi_id ?: "", reason) else onReturn(item.coi_id ?: "", reason)
                    request = null
                }) { Text("Submit") }
            },
            dismissButton = { TextButton(onClick = { request = null }) { Text("Close") } }
        )
    }
}
