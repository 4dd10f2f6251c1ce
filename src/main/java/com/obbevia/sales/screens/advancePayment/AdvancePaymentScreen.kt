/*
 * Shows the advance payment screen: a balance summary, a quick-buy section and buttons that lead
 * to the contact, transaction history and terms screens. AdvancePaymentScreenModel is the only
 * source of data. The screen asks it for the current balance once, renders its balances, and hands
 * the whole model to QuickBuyLayout. The screen then watches the model's goToSuccess string and,
 * when it becomes non-empty, navigates to the success screen.
 */
package com.obbevia.sales.screens.advancePayment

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.screens.digitalGold.DigitalGoldTermsScreen
import com.obbevia.sales.screens.home.ContactUsScreen

/**
 * A Voyager Screen whose UI comes entirely from Content; the class holds no fields, so all state
 * lives in the screen model or in remembered values.
 */
class AdvancePaymentScreen : Screen {
    @Composable
    override fun Content() {
        // rememberScreenModel keeps a single model instance for this screen, so balances and
        // goToSuccess are not lost when Content recomposes.
        val viewModel = rememberScreenModel { AdvancePaymentScreenModel() }
        val navigator = LocalNavigator.currentOrThrow

        // Passed to the toolbar as its loading flag; nothing in this screen changes it from false.
        var isLoading by remember { mutableStateOf(false) }

        /** FETCH DATA ON FIRST LOAD ========================================= */
        LaunchedEffect(Unit) {
            // Keyed on Unit, so the balance request runs when Content first enters composition and
            // is not repeated on later recompositions.
            viewModel.getCurrentBalance()
        }

        /** OBSERVE STATE CHANGES ========================================= */
        /* Observe when success response received */
        LaunchedEffect(viewModel.goToSuccess) {
            // The effect restarts whenever goToSuccess changes, including when it is reset to
            // empty, so this check keeps the reset from causing a second navigation.
            if (viewModel.goToSuccess.isNotEmpty()) {
                navigator.push(AdvancePaymentSuccessScreen(viewModel.goToSuccess))
                // Clearing the value consumes the event, so each non-empty value pushes the
                // success screen once; a later non-empty value triggers the effect again.
                viewModel.goToSuccess = ""
            }
        }

        // The Scaffold content padding is applied before the scroll modifier and the 16.dp padding
        // after it, so the inner padding scrolls along with the content instead of staying fixed.
        Scaffold(
            topBar = {
                ToolBar(
                    title = "Advance Digi Amount",
                    isLoading = isLoading,
                    onNavigationClick = { navigator.pop() },
                )
            },
            content = {
                Column(
                    modifier = Modifier.padding(it).fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    AdvancePaymentBalanceLayout(viewModel.balances)
                    // QuickBuyLayout receives the whole model rather than a single value, so it
                    // can both read from the model and act on it.
                    QuickBuyLayout(viewModel)
                    // Both buttons use weight(1f), so they split the row width equally after the
                    // 20.dp gap.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(20.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        OutlinedButton(
                            onClick = {
                                navigator.push(ContactUsScreen())
                            },
                            modifier = Modifier.weight(1f),
                            shape = MaterialTheme.shapes.small
                        ) {
                            Text(
                                "Add Balance",
                                style = MaterialTheme.typography.headlineMedium.copy(
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Black
                                ),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center
                            )
                        }
                        // A fresh AdvancePaymentTransactionFilter built with its default arguments
                        // is passed on each click.
                        OutlinedButton(
                            onClick = {
                                navigator.push(
                                    AdvancePaymentTransactionsScreen(
                                        AdvancePaymentTransactionFilter()
                                    )
                                )
                            },
                            modifier = Modifier.weight(1f),
                            shape = MaterialTheme.shapes.small
                        ) {
                            Text(
                                "Transactions",
                                style = MaterialTheme.typography.headlineMedium.copy(
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Black
                                ),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                    OutlinedButton(
                        onClick = {
                            navigator.push(DigitalGoldTermsScreen("2"))

                        },
                        modifier = Modifier.fillMaxWidth(),
                        shape = MaterialTheme.shapes.small
                    ) {
                        Text(
                            "Know More",
                            style = MaterialTheme.typography.headlineMedium.copy(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Black
                            ),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }
                    // The column already places 20.dp between children, so this spacer leaves
                    // 25.dp below the Know More button before the end of the scrolling content.
                    Spacer(Modifier.height(5.dp))
                }
            }
        )
    }
}
