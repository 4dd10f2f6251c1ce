/*
 * Draws advance-payment transactions in two places: a tappable list row that opens a details
 * screen, and the body of that details screen. The row passes the transaction's dcp_id and a
 * redemption flag, derived from type, to the details screen. The body reads the loaded transaction
 * from the details model and shows a loading view until it is present. It offers a receipt
 * download only when the screen's flag marks the transaction as not a redemption.
 */
package com.obbevia.sales.screens.advancePayment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.DownloadReceiptButton
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.components.LoadingContent
import com.obbevia.sales.screens.digitalGold.TransactionRow
import org.jetbrains.compose.resources.painterResource

/**
 * One row of the transactions list; a tap opens its details. Type "1" is a payment, any other a
 * redemption.
 */
@Composable
fun AdvancePaymentTransactionItem(txn: AdvancePaymentTransaction) {
    val navigator = LocalNavigator.currentOrThrow
    TransactionRow(txn.getIcon(), txn.status, txn.created_at ?: "", txn.total, Modifier.padding(horizontal = 16.dp)) {
        // The flag is true for every type other than "1", so type "2" or an empty type opens as a
        // redemption.
        navigator.push(AdvancePaymentTransactionDetailsScreen(txn.dcp_id, txn.type != "1"))
    }
}

/**
 * Body of AdvancePaymentTransactionDetailsScreen; a redemption has no receipt to download.
 */
@Composable
fun transactionDetailsContent(
    model: AdvancePaymentTransactionDetailsScreenModel,
    screen: AdvancePaymentTransactionDetailsScreen,
    padding: PaddingValues
) {
    val txn = model.transaction.value
    // Returning early keeps the rest of the body from reading a null transaction. Once the model's
    // state is set, recomposition draws the details.
    if (txn == null) {
        LoadingContent()
        return
    }
    // The scaffold padding is applied before scrolling and the inner 20dp padding after it, so the
    // inner padding scrolls with the content.
    Column(
        modifier = Modifier.padding(padding).fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(txn.getIcon()), contentDescription = "", modifier = Modifier.size(40.dp))
            Text(txn.status, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            Text("\u20b9 ${txn.total}", style = MaterialTheme.typography.titleSmall)
        }
        KeyValueText("Transaction Id", txn.transaction_id)
        KeyValueText("Order Id", txn.order_id)
        KeyValueText("Payment Mode", txn.payment_mode)
        KeyValueText("Date", txn.created_at ?: "")
        if (!screen.isRedeem) DownloadReceiptButton { model.getReceiptHtml() }
    }
}
