/*
 * Shows a read-only summary of one order payment as a Voyager screen, and every value on it comes
 * from the OrderPayment passed in rather than being loaded. The order_id constructor argument only
 * seeds OrderPaymentDetailsScreenModel, while the header text uses model.order_id. The layout is a
 * header row with a status icon, then transaction key-value rows, then amount rows. A button at
 * the end hands receipt retrieval to the screen model.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator
import com.obbevia.sales.components.DownloadReceiptButton
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.extensions.toRupees
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_digi_gold_transaction_paid
import com.obbevia.sales.resources.ic_payment_due
import com.obbevia.sales.utils.toFormattedDdMmmYyyyWithTime
import org.jetbrains.compose.resources.painterResource

class OrderPaymentDetailsScreen(val order_id: String, val model: OrderPayment) : Screen {
    @Composable
    override fun Content() {
        val sheetNavigator = LocalBottomSheetNavigator.current
        // rememberScreenModel keeps one model for this screen across recompositions, so the lambda
        // runs once rather than on every recomposition.
        val screenModel = rememberScreenModel { OrderPaymentDetailsScreenModel(order_id) }
        // The 400dp minimum height keeps the container at least that tall even when the rows need
        // less space.
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = 400.dp)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the title column all the width left after the fixed 50dp icon,
                // which pushes the icon to the end of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Payment Details",
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = "Order Id #${model.order_id}",
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.labelMedium
                    )
                }

                // Matching is exact and case-sensitive: only "paid" gets the paid icon, while
                // "pending" and any other value, for example "Paid", get the due icon.
                val image = when (model.status) {
                    "paid" -> Res.drawable.ic_digi_gold_transaction_paid
                    "pending" -> Res.drawable.ic_payment_due
                    else -> Res.drawable.ic_payment_due
                }
                Image(
                    painter = painterResource(image),
                    contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                )
            }


            KeyValueText(key = "Transaction Id", value = model.transaction_id)
            KeyValueText(key = "Invoice No", value = model.invoice_no)
            // Only created_at is converted for display, through toFormattedDdMmmYyyyWithTime; the
            // other rows in this group show the model's strings as they are.
            KeyValueText(key = "Paid Date", value = model.created_at.toFormattedDdMmmYyyyWithTime())
            KeyValueText(key = "Payment Mode", value = model.payment_mode)
            KeyValueText(key = "Status", value = model.status)

            Text(
                text = "Payment Details",
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleSmall,
            )

            // Each amount is formatted with toRupees, and nothing here checks that subtotal plus
            // CGST plus SGST equals total.
            KeyValueText(key = "Subtotal", value = model.subtotal.toRupees())
            KeyValueText(key = "CGST", value = model.cgst.toRupees())
            KeyValueText(key = "SGST", value = model.sgst.toRupees())
            KeyValueText(key = "Total", value = model.total.toRupees())


            // The click calls getReceiptHtml with no arguments and keeps no result, so anything
            // the receipt step produces is handled outside this composable.
            DownloadReceiptButton(
                text = "Download Receipt Voucher",
                onClick = {
                    screenModel.getReceiptHtml()
                })

        }
    }
}
