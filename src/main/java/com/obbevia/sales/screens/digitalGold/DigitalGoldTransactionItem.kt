/*
 * Draws one row of the transactions list and opens the transaction's details when tapped.
 * DigitalGoldTransactionItem maps a transaction onto TransactionRow, which is generic, so other
 * lists can reuse the same card.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ShadowCard
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * One row of the transactions list; a tap opens its details.
 */
@Composable
fun DigitalGoldTransactionItem(txn: DigitalGoldTransaction, modifier: Modifier = Modifier) {
    // currentOrThrow throws if this row is composed outside a Voyager navigator.
    val navigator = LocalNavigator.currentOrThrow
    // The icon, name and weight line all come from the transaction's helper methods. total is
    // passed through unchanged.
    TransactionRow(txn.getIcon(), txn.getName(), txn.getWeight(), txn.total, modifier) {
        // The details screen is keyed by dcp_id, the same id used later for the receipt download.
        navigator.push(DigitalGoldTransactionDetailsScreen(txn.dcp_id))
    }
}

/** A transactions list row (gold or advance payment): icon, title over a grey line, the total. */
@Composable
fun TransactionRow(icon: DrawableResource, title: String, line: String, total: String, modifier: Modifier, onClick: () -> Unit) {
    // onClick sits on the card, so the whole row, including its padding, is the tap target.
    ShadowCard(modifier = modifier, onClick = onClick) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(15.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(icon), contentDescription = "", modifier = Modifier.size(30.dp))
            // Weight 1f lets long titles wrap inside the middle column instead of pushing the
            // total off the row.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(title, style = MaterialTheme.typography.labelLarge)
                Text(line, color = Color.Gray, style = MaterialTheme.typography.bodySmall)
            }
            // The total prints exactly as given after "₹ ". For example, "1250.00" shows as "₹
            // 1250.00".
            Text("\u20b9 $total", style = MaterialTheme.typography.labelLarge)
        }
    }
}
