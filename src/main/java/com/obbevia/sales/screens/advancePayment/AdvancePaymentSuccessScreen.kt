package com.obbevia.sales.screens.advancePayment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.DownloadReceiptButton
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.digi_gold_success
import org.jetbrains.compose.resources.painterResource

/**
 * Shown after a paid advance payment; the model loads the purchase by the order id.
 */
data class AdvancePaymentSuccessScreen(val order_id: String) : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel { AdvancePaymentSuccessScreenModel(order_id) }
        Scaffold(topBar = { ToolBar(title = "Payment Successful") { navigator.pop() } }) { padding ->
            Column(
                modifier = Modifier.padding(padding).fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(Res.drawable.digi_gold_success), contentDescription = "", modifier = Modifier.size(120.dp))
                model.transaction.value?.let { txn ->
                    Text("\u20b9 ${txn.total}", style = MaterialTheme.typography.titleLarge)
                    KeyValueText("Order Id", txn.order_id)
                    KeyValueText("Transaction Id", txn.transaction_id)
                    KeyValueText("Date", txn.created_at ?: "")
                    DownloadReceiptButton { model.getReceiptHtml(txn.dcp_id) }
                }
                Button(onClick = { navigator.pop() }) {
                    Text("Go back to dashboard", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
