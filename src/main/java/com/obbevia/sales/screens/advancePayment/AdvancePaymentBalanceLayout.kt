/*
 * Renders two Compose cards for advance payments: a balance card that lists one nested row per
 * balance entry, and a quick-pay card that takes an amount and starts an order. The balance card
 * hands each entry of the snapshot list to AdvancePaymentBalanceItem, so adding or removing
 * entries recomposes it. The quick-pay card reads and writes the screen model's amountValue and
 * settings state directly. It derives the button's enabled flag from that state and passes the
 * typed text to createOrder on click.
 */
package com.obbevia.sales.screens.advancePayment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ProgressButton
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_advance_payment_rupee_bag
import org.jetbrains.compose.resources.painterResource

@Composable
fun AdvancePaymentBalanceLayout(balances: SnapshotStateList<AdvancePaymentBalance>, modifier: Modifier = Modifier) {
    ShadowCard(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(
                    Res.drawable.ic_advance_payment_rupee_bag
                ),
                contentDescription = "",
                modifier = Modifier.size(50.dp)
            )
            Text("Current Balance", style = MaterialTheme.typography.titleSmall)
            // Entries render in list order, each in its own card; an empty list leaves just the
            // icon and the heading.
            for (balance in balances) {
                AdvancePaymentBalanceItem(balance)
            }
        }
    }
}

@Composable
fun QuickBuyLayout(
    viewModel: AdvancePaymentScreenModel
) {
    val scope = rememberCoroutineScope()
    val navigator = LocalNavigator.currentOrThrow
    // Pay button is enabled only while the entered amount lies strictly between the configured limits
    val enabledState = remember {
        // remember keeps one derived state across recompositions, and derivedStateOf recomputes
        // only when settings or amountValue change, so readers recompose only when the boolean
        // actually flips.
        derivedStateOf {
            // Missing settings or an unparsable min fall back to 0; because the check below is
            // strict, min "100" with amount "100" still disables the button.
            val min = viewModel.settings.value?.min_amount?.toFloatOrNull() ?: 0f
            // Missing or unparsable max falls back to Float.MAX_VALUE, which acts as no upper
            // limit.
            val max = viewModel.settings.value?.max_amount?.toFloatOrNull() ?: Float.MAX_VALUE
            // Blank or non-numeric text such as "12a" becomes 0, which fails the lower bound
            // whenever min is zero or more; for example, min "100", max "5000" and text "250"
            // enables the button, while "5000" disables it.
            val purchaseValue = viewModel.amountValue.value.text.toFloatOrNull()?: 0f
            purchaseValue > min && purchaseValue < max
        }
    }
    ShadowCard {
        Column(
            modifier = Modifier.fillMaxWidth().padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Quick Pay", style = MaterialTheme.typography.titleSmall)
            Text(
                "Amount",
                modifier = Modifier,
                style = MaterialTheme.typography.bodySmall,
            )
            OutlinedTextField(
                value = viewModel.amountValue.value,
                onValueChange = { viewModel.amountValue.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                shape = MaterialTheme.shapes.small,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = MaterialTheme.colorScheme.primary,
                )
            )
            // The spinner state comes from the model's showingProgress.
            ProgressButton(
                text = "Proceed to pay",
                isLoading = viewModel.showingProgress,
                enabled = enabledState.value,
                onClick = {
                    viewModel.createOrder(viewModel.amountValue.value.text)
                }
            )
        }
    }
}

/**
 * Lays out one balance as a row: a small icon, a label that takes all leftover width through
 * weight(1f), and the amount pushed to the right end.
 */
@Composable
fun AdvancePaymentBalanceItem(balance: AdvancePaymentBalance) {
    ShadowCard {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(
                    Res.drawable.ic_advance_payment_rupee_bag
                ),
                contentDescription = "",
                modifier = Modifier.size(18.dp)
            )
            Text(
                text = "Total Amount",
                style = MaterialTheme.typography.labelLarge,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = "₹" + balance.total_amount,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
