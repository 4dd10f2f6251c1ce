/*
 * Renders a paged, searchable list of customers as cards. CustomersView passes search text out
 * through onSearch, then branches on the paging refresh state. It shows a progress bar while
 * loading, an empty page or an error with retry on failure, and otherwise a lazy list keyed by
 * customer id. Each loaded customer becomes a CustomerItem card: tapping the card calls onClick,
 * while tapping its avatar pushes a sales dashboard screen. CustomerItem reads LocalNavigator, so
 * it must be composed under a Voyager navigator.
 */
package com.obbevia.sales.screens.customers

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.EmptyPageView
import com.obbevia.sales.components.LazyPagingItems
import com.obbevia.sales.components.SearchView
import com.obbevia.sales.components.itemKey
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_arrow_discover_b
import com.obbevia.sales.resources.ic_default_avatar_c
import com.obbevia.sales.screens.salesCustomOrder.SalesDashboardScreen
import com.obbevia.sales.theme.green
import com.obbevia.sales.theme.lightRedColor
import org.jetbrains.compose.resources.painterResource

@Composable
fun CustomersView(
    modifier: Modifier = Modifier,
    customers: LazyPagingItems<Customer>,
    onSearch: (String) -> Unit,
    onClick: (Customer) -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(20.dp)) {
        SearchView(modifier = Modifier.padding(vertical = 0.dp, horizontal = 20.dp)){
            // The search text is handed on unchanged; filtering and reloading the paged data are
            // left to the caller.
            onSearch.invoke(it)
        }

        // Only the refresh state is checked, so loading or errors while appending later pages
        // never replace the list shown here.
        when (val refresh = customers.loadState.refresh) {
            is LoadState.Loading -> LinearProgressIndicator(Modifier.fillMaxWidth())
            is LoadState.Error -> when {
                // An error whose message is exactly "empty" shows the empty page; any other
                // refresh error shows its message and a retry.
                refresh.error.message == "empty" -> {
                    EmptyPageView()
                }
                else -> Column(modifier = Modifier.padding(16.dp)) {
                    // A null error message renders as blank text above the retry button.
                    Text(refresh.error.message.orEmpty())
                    // retry asks the paging items to reload whatever load failed, which moves the
                    // refresh state back to Loading.
                    Button(onClick = { customers.retry() }) { Text("Retry") }
                }
            }

            else -> {
                // This branch covers NotLoading, so a successful refresh with zero items draws an
                // empty list rather than EmptyPageView.
                LazyColumn(
                    modifier = Modifier.fillMaxHeight(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    items(
                        count = customers.itemCount,
                        key = customers.itemKey {
                            // Lazy list keys must be unique, so two customers sharing a c_id
                            // cannot appear in the same list.
                            it.c_id
                        }
                    ) { index ->
                        val customer = customers[index]
                        // A null entry is a placeholder for a position not yet loaded, and nothing
                        // is drawn for it.
                        if (customer != null) {
                            CustomerItem(modifier = Modifier.clickable {
                                onClick.invoke(customer)
                            }, model = customer)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun CustomerItem(modifier: Modifier = Modifier, model: Customer) {
    // currentOrThrow throws if no navigator is provided in the composition.
    val navigator = LocalNavigator.currentOrThrow
    ElevatedCard(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.elevatedCardColors(
            containerColor = Color.White
        )
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(20.dp), verticalArrangement = Arrangement.spacedBy(5.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment=Alignment.CenterVertically){
                Image(painter = painterResource(Res.drawable.ic_default_avatar_c),
                    contentDescription = "",Modifier.size(24.dp).clickable {
                        // This click handler is on the avatar only, so it navigates instead of
                        // firing the card's onClick, passing the customer's name and id with fixed
                        // false and true flags.
                        navigator.push(SalesDashboardScreen(model.c_name, model.c_id, false, true))
                    })
                // weight(1f) gives the name all remaining width, which pins the arrow icon to the
                // row's end.
                Text(
                    modifier=Modifier.weight(1f),
                    text = model.c_name,
                    style = MaterialTheme.typography.labelMedium
                )
                Image(painter = painterResource(Res.drawable.ic_arrow_discover_b),
                    contentDescription = "",Modifier.size(20.dp))
            }

            // The company line is left out entirely when the company name is empty.
            if (model.c_cmp_name.isNotEmpty()) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment=Alignment.Top) {
                    // 34dp equals the 24dp avatar plus the row's 10dp spacing, so this text lines
                    // up under the customer name.
                    Spacer(Modifier.width(34.dp))
                    Text(modifier=Modifier.weight(1f),
                        text = model.c_cmp_name,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            Row(
                    modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(Modifier.width(34.dp))
                // The prefix is added without checking the number, so an empty c_mno still shows
                // "+91 ".
                Text(
                    modifier = Modifier.weight(1f),
                    text = "+91 " + model.c_mno,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Only a status of exactly "1" reads as Active in green; any other value,
                    // including empty, shows Inactive in red.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = if (model.c_status == "1") "Active" else "Inactive",
                        color = if (model.c_status == "1") green else lightRedColor,
                        style = MaterialTheme.typography.labelMedium
                    )
                // last_seen may be null itself or hold a null or empty value; in each of these
                // cases the label is skipped and the status text keeps the full width.
                val lastSeen = model.last_seen?.last_seen
                if (!lastSeen.isNullOrEmpty()) {
                    Text(
                        text = "Last Active: $lastSeen",
                        fontSize = 10.sp,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
}
