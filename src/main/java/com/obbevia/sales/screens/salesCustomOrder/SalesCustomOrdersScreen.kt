/*
 * Shows a paged, searchable list of custom orders for one filter and lets the user check orders
 * and delete them. A screen model built from that filter owns the paging flow, refresh flag,
 * delete mode, selected ids and snackbar state. The composable reads that state and sends search
 * text, checks and deletions back to the model. The refresh load state of the pages picks what
 * fills the body: a spinner, an error or empty view, or the list.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.obbevia.sales.components.DeleteIconButton
import com.obbevia.sales.components.EmptyPageView
import com.obbevia.sales.screens.customOrder.CustomOrderItem
import com.obbevia.sales.components.LoadingContent
import com.obbevia.sales.components.SearchView
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.components.collectAsLazyPagingItems
import com.obbevia.sales.components.itemKey
import com.obbevia.sales.models.CustomOrderFilter

/**
 * Holds the toolbar title and the starting filter; a search changes only search_str in a copy of
 * the filter, so its other fields carry over.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SalesCustomOrdersScreen(
    val title: String,
    val filter: CustomOrderFilter
) : Screen {
    @Composable
    override fun Content() {
        // The model is built from the constructor filter when the screen first needs it, not on
        // every recomposition, so delete mode and the selection persist while the screen stays
        // shown.
        val viewModel = rememberScreenModel { SalesCustomOrdersScreenModel(filter) }
        val navigator = LocalNavigator.currentOrThrow
        // On first composition itemCount is 0, so the effect below runs without refreshing; it
        // refreshes only once some orders have loaded.
        val salesOrders = viewModel.pagingFlow.collectAsLazyPagingItems()
        // A delete flips refreshOrders; the list then loads again without the deleted orders.
        LaunchedEffect(viewModel.refreshOrders.value) { if (salesOrders.itemCount > 0) salesOrders.refresh() }

        Scaffold(
            topBar = {
                // Select turns on delete mode: the orders get check boxes and the bin deletes the
                // checked ones.
                ToolBar(title = title, actions = {
                    if (viewModel.deleteMode.value && viewModel.selectedItems.isNotEmpty())
                        DeleteIconButton(Modifier.semantics { contentDescription = "Delete" }, message = "Delete the selected orders?") { viewModel.deleteOrders() }
                    TextButton(onClick = { viewModel.deleteMode.value = !viewModel.deleteMode.value; viewModel.selectedItems.clear() }) {
                        // Both Select and Cancel clear the selection, so cancelling drops every
                        // check and a new Select starts with none.
                        Text(if (viewModel.deleteMode.value) "Cancel" else "Select")
                    }
                }) {
                    // The toolbar's back action leaves this screen.
                    navigator.pop()
                }
            },
            snackbarHost = { SnackbarHost(viewModel.snackbarHostState) },
            content = { scaffoldPadding ->
                Column(
                    modifier = Modifier.padding(scaffoldPadding),
                    verticalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    // Each query replaces the model's filter with a copy carrying the new search
                    // text; the pages then come from that filter.
                    SearchView(
                        modifier = Modifier.padding(16.dp)
                    ) { query ->
                        viewModel.setNew(filter.copy(search_str = query))
                    }
                    // Only the refresh state is tested, so errors or loading while appending later
                    // pages leave the list on screen.
                    when (salesOrders.loadState.refresh) {
                        is LoadState.Loading -> LoadingContent()
                        is LoadState.Error -> {
                            // A refresh error whose message is exactly "empty" shows the empty
                            // view; any other error shows its message and a retry.
                            val error = (salesOrders.loadState.refresh as LoadState.Error).error
                            // A null message is not "empty", so it takes the retry branch.
                            if (error.message == "empty") EmptyPageView()
                            else Column(modifier = Modifier.padding(16.dp)) {
                                // A null message shows as blank text above the button.
                                Text(error.message.orEmpty())
                                // Retry reruns the failed load with the same filter.
                                Button(onClick = { salesOrders.retry() }) { Text("Retry") }
                            }
                        }

                        else ->
                            LazyColumn(
                                modifier = Modifier.fillMaxHeight(),
                                contentPadding = PaddingValues(16.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // Keying rows by order id keeps each row tied to its order when
                                // pages reload or shift after a delete.
                                items(salesOrders.itemCount, key = salesOrders.itemKey { it.id }) {
                                    // A null item draws no row.
                                    salesOrders[it]?.let { customOrder ->
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            // The box is ticked when the order's id is in
                                            // selectedItems; ticking adds the id and unticking
                                            // removes it.
                                            if (viewModel.deleteMode.value) Checkbox(customOrder.id in viewModel.selectedItems, { checked ->
                                                if (checked) viewModel.selectedItems.add(customOrder.id) else viewModel.selectedItems.remove(customOrder.id)
                                            })
                                            // Weight 1f lets the order card take the width left
                                            // beside the checkbox, or the whole row when no
                                            // checkbox is shown.
                                            Box(Modifier.weight(1f)) { CustomOrderItem(customOrder, isSales = true) }
                                        }
                                    }
                                }
                            }
                    }
                }
            }
        )
    }
}
