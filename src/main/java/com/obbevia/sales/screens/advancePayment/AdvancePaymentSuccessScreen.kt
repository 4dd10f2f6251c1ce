/*
 * Displays the result of a paid advance payment. The screen model is created once for the screen
 * with the order id. Once its transaction state holds a value, the amount, ids, date and a receipt
 * download are drawn inside PaymentSuccessPage.
 */
package com.obbevia.sales.screens.advancePayment

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import com.obbevia.sales.components.DownloadReceiptButton
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.screens.digitalGold.PaymentSuccessPage

/**
 * Shown after a paid advance payment; the model loads the purchase by the order id.
 */
data class AdvancePaymentSuccessScreen(val order_id: String) : Screen {
    @Composable
    override fun Content() {
        val model = rememberScreenModel { AdvancePaymentSuccessScreenModel(order_id) }
        PaymentSuccessPage {
            // Until the transaction arrives, let skips the block, so the success page adds no
            // details of its own.
            model.transaction.value?.let { txn ->
                Text("\u20b9 ${txn.total}", style = MaterialTheme.typography.titleLarge)
                KeyValueText("Order Id", txn.order_id)
                KeyValueText("Transaction Id", txn.transaction_id)
                KeyValueText("Date", txn.created_at ?: "")
                // The receipt is requested by the transaction's dcp_id, not by the order id the
                // screen was opened with.
                DownloadReceiptButton { model.getReceiptHtml(txn.dcp_id) }
            }
        }
    }
}
