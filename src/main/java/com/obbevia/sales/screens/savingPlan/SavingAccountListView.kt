/*
 * Renders a list of saving accounts from a Store read response inside CustomStateHolderView, which
 * gets onRefresh as its retry action. The content reads whatever data the response carries and
 * lays out one card per account, keyed by sc_id. Each card shows the account name, plan name,
 * account number text and installment counts. It then shows either a metal total in grams or a
 * paid total in rupees, chosen by the plan's showMetalDeposit().
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.KeyValueText
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.extensions.toGrams
import com.obbevia.sales.extensions.toRupees
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * One tab of SavingAccountsScreen: the accounts of one status; a tap opens the account's payment
 * history.
 */
@Composable
fun SavingAccountListView(
    state: StoreReadResponse<SavingAccountsResponse>,
    emptyText: String,
    onRefresh: () -> Unit
) {
    // currentOrThrow fails here if no Voyager navigator is provided above this view; card taps
    // push onto it.
    val navigator = LocalNavigator.currentOrThrow
    CustomStateHolderView(state = state, onRetry = onRefresh) {
        // If the response holds no data yet, or its data list is null, accounts is an empty list
        // rather than null.
        val accounts = state.dataOrNull()?.data.orEmpty()
        if (accounts.isEmpty()) {
            // The LazyColumn below is still composed when there are no accounts, so this message
            // sits over an empty list.
            Text(emptyText, modifier = Modifier.align(Alignment.Center), style = MaterialTheme.typography.bodyMedium)
        }
        LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Keys must be unique within one list; Compose rejects a duplicate sc_id, and stable
            // keys keep each card's state across a refresh.
            items(accounts, key = { it.sc_id }) { account ->
                ShadowCard(onClick = { navigator.push(SavingPaymentHistoryScreen(account.sc_id)) }) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        Text(account.sc_name, style = MaterialTheme.typography.labelLarge)
                        Text(account.saving_plan.sp_name ?: "", style = MaterialTheme.typography.bodyMedium)
                        KeyValueText("A/C No", account.accountNoText)
                        // A missing installment object shows a blank value instead of a count.
                        KeyValueText("Paid installments", account.paid_inst?.count ?: "")
                        KeyValueText("Pending installments", account.pending_inst?.count ?: "")
                        // Metal plans show grams and all others show rupees; a null total is
                        // passed through to the formatter.
                        if (account.saving_plan.showMetalDeposit()) KeyValueText("Total metal", account.total_metal?.total.toGrams())
                        else KeyValueText("Total paid", account.total_paid?.total.toRupees())
                    }
                }
            }
        }
    }
}
