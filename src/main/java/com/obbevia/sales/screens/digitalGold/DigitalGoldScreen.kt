/*
 * Shows one metal's holdings screen. On first composition it asks the screen model for the balance
 * and the rates of `metal`. It then draws the balance, rate and quick-buy sections from the
 * model's state. A non-empty `goToSuccess` string in the model acts as a one-shot signal that
 * pushes the success screen and is then cleared. The buttons push the contact, transactions, FAQ
 * and terms screens onto the Voyager navigator.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.screens.home.ContactUsScreen

/**
 * `metal` is sent to both model requests and to the success screen, while `title` is used only for
 * the toolbar.
 */
data class DigitalGoldScreen(
    val metal: String,
    val title: String
) : Screen {
    @Composable
    override fun Content() {
        // rememberScreenModel returns the same model across recompositions for as long as this
        // screen is alive, so the loaded state survives redraws.
        val viewModel = rememberScreenModel { DigitalGoldScreenModel() }
        val navigator = LocalNavigator.currentOrThrow;
        var selectedTab by remember { mutableIntStateOf(0) }
        val tabData = listOf(
            "Songs",
            "Artists",
            "Playlists"
        )
        var isLoading by remember { mutableStateOf<Boolean>(false) }

        // Keyed on Unit, so this runs once when the screen enters composition, and both requests
        // run in order in the same coroutine.
        LaunchedEffect(Unit) {
            viewModel.getCurrentBalance(metal)
            viewModel.getMetalRates(metal)
        }

        // Keyed on `goToSuccess`, so the effect runs again each time the value changes, and an
        // empty string means no navigation is pending.
        LaunchedEffect(viewModel.goToSuccess) {
            if (viewModel.goToSuccess.isNotEmpty()) {
                navigator.push(
                    DigitalGoldSuccessScreen(
                        status = viewModel.goToSuccess,
                        metal = metal
                    )
                )
                // Clearing the signal changes the key again, and that run sees an empty string and
                // does nothing. Without this, the same status could be pushed a second time on a
                // later run; for example, "success" would push once and then become "".
                viewModel.goToSuccess = ""
            }
        }

        Scaffold(
            topBar = {
                ToolBar(title = title,
                    isLoading = isLoading,
                    onNavigationClick = { navigator.pop() })
            },
            content = { it ->
                Column(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // The balance section is always drawn, even before the balance request has
                    // filled the list.
                    DigitalGoldBalanceLayout(viewModel.balances)
                    // The rate and quick-buy sections both depend on the loaded rates, so they
                    // stay hidden until the rate list has at least one entry.
                    if (viewModel.rates.isNotEmpty()) {
                        DigitalMetalRateLayout(viewModel)
                        // ðŸ”¹ QuickBuy Section
                        QuickBuyLayout(viewModel)
                    }
                    // ðŸ”¹ Action buttons
                    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        OutlinedButton(
                            onClick = {
                                navigator.push(ContactUsScreen())
                            },
                            modifier = Modifier.weight(1f),
                            shape = MaterialTheme.shapes.small,
                            content = { Text("Contact us") }
                        )
                        // Opens the transaction history with a default filter rather than one
                        // derived from `metal`.
                        OutlinedButton(
                            onClick = {
                                navigator.push(DigitalGoldTransactionsScreen(DigitalGoldTransactionFilter()))
                            },
                            modifier = Modifier.weight(1f),
                            shape = MaterialTheme.shapes.small,
                            content = { Text("Transactions") }
                        )
                    }
                    // ðŸ”¹ Action buttons
                    Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                        OutlinedButton(
                            onClick = { navigator.push(DigitalGoldFaqScreen()) },
                            modifier = Modifier.weight(1f),
                            shape = MaterialTheme.shapes.small,
                            content = { Text("FAQ's") }
                        )
                        OutlinedButton(
                            onClick = { navigator.push(DigitalGoldTermsScreen()) },
                            modifier = Modifier.weight(1f),
                            shape = MaterialTheme.shapes.small,
                            content = { Text("Terms & Conditions") }
                        )
                    }
                    // The column puts 20 dp between its children, so this spacer leaves 25 dp
                    // below the last row, followed by the column's 20 dp bottom padding.
                    Spacer(modifier = Modifier.height(5.dp))
                }
            }
        )
    }
}
