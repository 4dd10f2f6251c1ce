/*
 * Shows a digital gold balance above a date-filterable list of transactions for one
 * DigitalGoldTransactionFilter. On first composition it asks the screen model for transactions and
 * then for the customer balance, and it renders whatever the model exposes as balances and
 * transactions. The Filter button opens a date range bottom sheet whose confirmed dates are
 * written into the same filter object before fetching again. Clear empties both dates on that
 * filter and fetches again. Every fetch passes this one shared filter instance, so its sdate and
 * edate at call time decide which transactions are requested.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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

data class DigitalGoldTransactionsScreen(private val filter: DigitalGoldTransactionFilter) : Screen {
    @Composable
    override fun Content() {
        // Voyager keeps this model for the life of the screen, so recomposition does not create a
        // new one.
        val model = rememberScreenModel { DigitalGoldTransactionsScreenModel() }
        val nav = LocalNavigator.currentOrThrow
        // Decides whether the date range bottom sheet is shown; remember keeps the flag across
        // recompositions.
        var showDateRangePickerModel by remember { mutableStateOf(false) }
        // Keyed on Unit, so it runs once when Content enters composition, not on every
        // recomposition; transactions are requested before the balance.
        LaunchedEffect(Unit) {
            model.getTransactions(filter)
            model.getCustomerBalance()
        }
        Scaffold(
            topBar = {
                ToolBar(title = "Transactions") { nav.pop() }
            }
        ) {
            LazyColumn(
                Modifier.padding(it),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    DigitalGoldBalanceLayout(
                        model.balances,
                        Modifier.padding(horizontal = 16.dp)
                    )
                }
                // Stays pinned at the top while the transactions scroll beneath it, after the
                // balance item has scrolled away.
                stickyHeader {
                    Row(
                        Modifier.fillMaxWidth()
                            .background(color = MaterialTheme.colorScheme.outline)
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        Arrangement.SpaceBetween,
                        Alignment.CenterVertically
                    ) {
                        Text(
                            "Transactions",
                            style = MaterialTheme.typography.labelLarge
                        )
                        TextButton(onClick = { showDateRangePickerModel = true }) {
                            Text("Filter", style = MaterialTheme.typography.labelLarge)
                        }
                        // Sets both dates on the shared filter to empty strings and refetches
                        // using that same filter.
                        TextButton(
                            onClick = {
                                filter.sdate = ""
                                filter.edate = ""
                                model.getTransactions(filter)
                            }
                        ) {
                            Text("Clear", style = MaterialTheme.typography.labelLarge)
                        }
                    }
                }
                val transactions = model.transactions
                // dcp_id is the stable key, so rows keep their identity when the list changes;
                // Compose requires these keys to be unique within the list.
                items(
                    transactions,
                    key = { it.dcp_id }
                ) { transaction ->
                    DigitalGoldTransactionItem(
                        transaction,
                        Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
            if (showDateRangePickerModel) {
                // The first lambda handles dismissal and only hides the sheet; the trailing lambda
                // receives the picker state on confirm.
                DateRangePickerBottomSheet(
                    { showDateRangePickerModel = false },
                    "Select Date Range"
                ) {
                    showDateRangePickerModel = false
                    // Each selected millis value is formatted as a date string in UTC, and a
                    // missing selection becomes an empty string; for example, picking only a start
                    // date leaves edate as "".
                    filter.sdate = it.selectedStartDateMillis?.let { it.convertMillisToDateString(TimeZone.UTC) }
                        ?: ""
                    filter.edate = it.selectedEndDateMillis?.let { it.convertMillisToDateString(TimeZone.UTC) }
                        ?: ""
                    // Fetching runs after both dates are written, so the request sees the new
                    // range.
                    model.getTransactions(filter)
                }
            }
        }
    }
}
