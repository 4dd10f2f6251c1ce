/*
 * Shows one saving-plan payment as a screen built with the Voyager navigation library. It takes
 * its data from the SavingPayment passed in, plus a metal name and a flag. A header row shows the
 * order id and a status icon picked from scp_status. Key-value rows follow for the transaction,
 * amount, date and payment mode. An optional metal line comes next, and a button at the end sends
 * the payment's scp_id to a screen model to fetch the receipt.
 */
package com.obbevia.sales.screens.savingPlan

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
import com.obbevia.sales.models.SavingPayment
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_digi_gold_transaction_paid
import com.obbevia.sales.resources.ic_payment_due
import com.obbevia.sales.utils.toFormattedDdMmmYyyyWithTime
import org.jetbrains.compose.resources.painterResource

/**
 * All three constructor values are fixed when the screen is created, so showing a different
 * payment means building a new screen instance.
 */
class SavingPaymentDetailsScreen(
    val model: SavingPayment,
    val metal: String,
    val showGoldRate: Boolean
) : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalBottomSheetNavigator.current
        // rememberScreenModel keeps one SavingPaymentDetailsScreenModel tied to this screen across
        // recompositions, so every receipt click goes to the same instance.
        val screenModel = rememberScreenModel { SavingPaymentDetailsScreenModel() }
        Column(
            modifier = Modifier.defaultMinSize(minHeight = 400.dp).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // weight(1f) gives the title column all the row width left over, which pushes the
                // 50 dp status icon to the right edge.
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
                        text = "Order Id #${model.scp_order_id}",
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                // The match is exact and case-sensitive: only "paid" gets the paid icon, while
                // "pending", "Paid" or any other value falls back to the payment-due icon.
                val icon = when (model.scp_status) {
                    "paid" -> Res.drawable.ic_digi_gold_transaction_paid
                    "pending" -> Res.drawable.ic_payment_due
                    else -> Res.drawable.ic_payment_due
                }
                Image(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier.size(50.dp)
                )
            }
            KeyValueText("Transaction Id", model.scp_transaction_id)
            // The total is interpolated unchanged, so an scp_total of 1500 shows as "₹ 1500 /-",
            // with no digit grouping or decimal formatting applied here.
            KeyValueText("Amount Paid", "₹ ${model.scp_total} /-")
            KeyValueText("Payment Date", model.scp_created.toFormattedDdMmmYyyyWithTime())
            KeyValueText("Payment Mode", model.scp_payment_mode)
            // When the flag is false the metal line is left out entirely, and getMetalLocked is
            // not called.
            if (showGoldRate) {
                Text(
                    model.getMetalLocked(metal),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.labelMedium
                )
            }

            // The click only hands scp_id to getReceiptHtml; what is fetched, shown or saved
            // depends on the screen model.
            DownloadReceiptButton(
                text = "Download Receipt Voucher",
                onClick = { screenModel.getReceiptHtml(model.scp_id) }
            )
        }

    }
}
