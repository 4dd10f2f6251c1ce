/*
 * Shows the result of a paid digital gold order. DigitalGoldSuccessScreen starts a lookup by order
 * id on the screen model and fills the shared PaymentSuccessPage once the model's transaction is
 * set. PaymentSuccessPage supplies the layout, the success image and both ways back. Callers pass
 * only the rows between the image and the button.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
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
 * Shown after a paid purchase; status is the order id the payment reported, metal the dashboard's.
 */
data class DigitalGoldSuccessScreen(val status: String, val metal: String) : Screen {
    @Composable
    override fun Content() {
        val model = rememberScreenModel { DigitalGoldTransactionDetailsScreenModel() }
        // Keyed on Unit, so the lookup starts when this content enters composition and does not
        // restart on each recomposition.
        LaunchedEffect(Unit) {
            model.getDataByOrderId(status)
        }
        // The transaction is empty until the lookup fills it. Until then the page shows only the
        // success image and the back button.
        PaymentSuccessPage {
            // With a null transaction the lambda emits nothing, so no partial rows appear.
            model.transaction.value?.let { txn ->
                val name = txn.metal.capitalize(Locale.current)
                // capitalize upper-cases only the first letter and purity is fully upper-cased.
                // For example, metal_locked_gram 1.5, metal "gold" and purity "24k" give "1.5 gm
                // Gold 24K worth".
                Text("${txn.metal_locked_gram} gm $name ${txn.purity.uppercase()} worth", style = MaterialTheme.typography.titleSmall)
                // total is printed as the string it arrives as, with no rounding or formatting.
                Text("\u20b9 ${txn.total}", style = MaterialTheme.typography.titleLarge)
                // A null id, transaction id or date becomes an empty value instead of the text
                // "null".
                KeyValueText("Order Id", txn.order_id ?: "")
                KeyValueText("Transaction Id", txn.transaction_id ?: "")
                KeyValueText("Date", txn.created_at ?: "")
                // The rupee sign is added only when subtotal is present. Otherwise the value is
                // empty.
                KeyValueText("Price", txn.subtotal?.let { "\u20b9 $it" } ?: "")
                // The comparison is on the exact string. "0.00" gives an empty value, while "0" or
                // "0.0" would still show as "₹ 0".
                KeyValueText("CGST", txn.cgst?.takeIf { it != "0.00" }?.let { "\u20b9 $it" } ?: "")
                KeyValueText("SGST", txn.cgst?.takeIf { it != "0.00" }?.let { "\u20b9 $it" } ?: "")
                KeyValueText("Total", "\u20b9 ${txn.total}")
                // For example, balance "2.5" with metal "gold" and purity "24k" gives "2.5g Gold
                // (24K)".
                KeyValueText("Balance", txn.balance?.let { "${it}g $name (${txn.purity.uppercase()})" } ?: "")
                // The receipt is requested by dcp_id, not by the order id used for the lookup.
                DownloadReceiptButton { model.getReceiptHtml(txn.dcp_id) }
            }
        }
    }
}

/**
 * The page of a paid order (gold or advance payment): the success mark, the order's [details] once
 * loaded, and a way back to the dashboard.
 */
@Composable
fun PaymentSuccessPage(details: @Composable ColumnScope.() -> Unit) {
    // currentOrThrow throws if no Voyager navigator encloses this page.
    val navigator = LocalNavigator.currentOrThrow
    Scaffold(topBar = { ToolBar(title = "Payment Successful") { navigator.pop() } }) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty description is given for the image.
            Image(painter = painterResource(Res.drawable.digi_gold_success), contentDescription = "", modifier = Modifier.size(120.dp))
            // details runs inside this Column's scope, so its rows get the same 12.dp spacing and
            // centring.
            details()
            // Like the toolbar arrow, this pops one screen and returns to whichever screen pushed
            // this page.
            Button(
                onClick = { navigator.pop() },
                content = ComposableSingletonsDigitalGoldSuccessScreen.goBackButtonContent
            )
        }
    }
}
