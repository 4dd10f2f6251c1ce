/*
 * Shows a customer's advance-payment balances above a list of transactions, filtered by the date
 * range held in the filter passed in. On first composition it asks the screen model to load
 * transactions for that filter, then the balance, and renders both from the model's properties. A
 * pinned header offers Filter, which opens a date-range sheet, and Clear. Both write sdate and
 * edate straight into the filter object and then reload transactions, so the caller's filter
 * instance carries the changed dates too.
 */
package com.obbevia.sales.screens.advancePayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.DateRangePickerBottomSheet
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.components.convertMillisToDateString
import kotlinx.datetime.TimeZone

class AdvancePaymentTransactionsScreen(val filter: AdvancePaymentTransactionFilter) : Screen {

    @Composable
    override fun Content() {
        // rememberScreenModel keeps one model per screen across recompositions, so loaded balances
        // and transactions are not refetched on every redraw.
        val screenModel = rememberScreenModel { AdvancePaymentTransactionsScreenModel() }
        val navigator = LocalNavigator.currentOrThrow

        // Plain remember keeps the sheet's open state across recompositions but not across a
        // configuration change, which closes the sheet.
        var showDateRangePicker by remember { mutableStateOf(false) }

        // Keyed on Unit, this runs once when the screen enters composition, not on each
        // recomposition; later reloads come only from the header buttons and the sheet.
        LaunchedEffect(Unit) {
            screenModel.getTransactions(filter)
            screenModel.getCustomerBalance()
        }

        // The Scaffold padding is applied to the column so the list starts below the toolbar.
        Scaffold(
            topBar = {
                ToolBar(
                    title = "Transactions",
                    onNavigationClick = {
                        navigator.pop()
                    }
                )
            }
        ) { p ->
            Column(modifier = Modifier.padding(p), verticalArrangement = Arrangement.spacedBy(16.dp)) {

                LazyColumn(
                    contentPadding = PaddingValues(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    item {
                        AdvancePaymentBalanceLayout(
                            balances = screenModel.balances,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }
                    
                    // The header stays pinned while transactions scroll under it, whereas the
                    // balance item above scrolls away.
                    stickyHeader {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.outline)
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("Transactions", style = MaterialTheme.typography.labelLarge)
                            TextButton(
                                onClick = {
                                    showDateRangePicker = true
                                }
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    Text("Filter", style = MaterialTheme.typography.labelLarge)
                                }
                            }
                            // Clear blanks both dates in the shared filter before reloading, so
                            // any later load with this filter also sees no dates.
                            TextButton(
                                onClick = {
                                    filter.sdate = ""
                                    filter.edate = ""
                                    screenModel.getTransactions(filter)
                                }
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    Text("Clear", style = MaterialTheme.typography.labelLarge)
                                }
                            }
                        }
                    }

                    // Keys must be unique; two transactions with the same dcp_id make LazyColumn
                    // throw.
                    items(screenModel.transactions, key = { it.dcp_id }) { transaction ->
                        AdvancePaymentTransactionItem(transaction)
                    }
                }
            }
        }

        // The sheet is composed only while the flag is true; dismissing it changes nothing in the
        // filter and triggers no reload.
        if (showDateRangePicker) {
            // In onDone, a missing start or end millis becomes an empty string, so picking only a
            // start date leaves edate empty. The millis are formatted in UTC, so the string is the
            // picker's UTC calendar day rather than the device's local day.
            DateRangePickerBottomSheet(
                onDismiss = {
                    showDateRangePicker = false
                },
                title = "Select Date Range",
                onDone = {
                    showDateRangePicker = false
                    filter.sdate = it.selectedStartDateMillis?.convertMillisToDateString(TimeZone.UTC) ?: ""
                    filter.edate = it.selectedEndDateMillis?.convertMillisToDateString(TimeZone.UTC) ?: ""
                    screenModel.getTransactions(filter)
                }
            )
        }
    }
}
