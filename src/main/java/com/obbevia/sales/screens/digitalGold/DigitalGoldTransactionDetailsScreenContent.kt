/*
 * Renders one loaded digital gold transaction: a header row, key-value rows, the status history
 * and a receipt download. It reads the model's transaction on each composition and shows a loading
 * view while that is null. Receipt requests go back through the same model.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.components.LoadingContent
import org.jetbrains.compose.resources.painterResource

/**
 * Body of DigitalGoldTransactionDetailsScreen: the loaded transaction and its receipt download.
 */
@Composable
fun DigitalGoldTransactionDetailsScreenContent(
    model: DigitalGoldTransactionDetailsScreenModel,
    modifier: Modifier = Modifier
) {
    val txn = model.transaction.value
    // The early return leaves only LoadingContent in the slot until the transaction is set.
    if (txn == null) {
        LoadingContent()
        return
    }
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(txn.getIcon()), contentDescription = "", modifier = Modifier.size(40.dp))
            // Weight 1f takes the width the icon and total leave over, which keeps the total at
            // the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(txn.getName(), style = MaterialTheme.typography.titleSmall)
                Text(txn.getWeight(), style = MaterialTheme.typography.bodySmall)
            }
            // Unlike the list row, no space follows the rupee sign here, so a total of 500 reads
            // "₹500".
            Text("\u20b9${txn.total}", style = MaterialTheme.typography.titleSmall)
        }
        // The rupee sign is added only when metal_rate is present. Otherwise the value is empty.
        KeyValueText("Metal Rate", txn.metal_rate?.let { "\u20b9 $it" } ?: "")
        KeyValueText("Transaction Id", txn.transaction_id ?: "")
        KeyValueText("Order Id", txn.order_id ?: "")
        KeyValueText("Payment Mode", txn.payment_mode ?: "")
        KeyValueText("Date", txn.created_at ?: "")
        // A null status_list adds no rows. Each entry adds one row, message on the left and its
        // time on the right, in list order.
        txn.status_list?.forEach { KeyValueText(it.msg, it.created_at) }
        // Tapping asks the model for the receipt by dcp_id. The button's icon and text come from
        // the shared content object.
        TextButton(
            onClick = { model.getReceiptHtml(txn.dcp_id) },
            content = DigitalGoldTransactionDetailsButtonContent.downloadReceiptButtonContent
        )
    }
}
