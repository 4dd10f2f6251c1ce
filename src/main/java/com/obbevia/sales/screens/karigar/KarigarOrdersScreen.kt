/*
 * Shows a paged list of karigar order products for one filter and lets the user tick products,
 * then asks the screen model to change a status after a confirmation dialog.
 * KarigarOrdersScreenModel holds the paging flow, the set of selected coi_id strings, the
 * refreshOrders signal and updateStatus, and Content reads all four. Ticking a product adds its id
 * to selectedItems, which brings up the Reject, Accept and Dispatch buttons. Each button only
 * raises its own dialog flag, and confirming that dialog calls updateStatus with a status key.
 * When the model flips refreshOrders, the list reloads.
 */
package com.obbevia.sales.screens.karigar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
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
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState

import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.obbevia.sales.components.AlertDialog
import com.obbevia.sales.components.EmptyPageView
import com.obbevia.sales.components.LoadingContent
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.components.collectAsLazyPagingItems
import com.obbevia.sales.components.itemKey
import com.obbevia.sales.models.CustomOrderFilter
import com.obbevia.sales.theme.Green
import com.obbevia.sales.theme.LightRedColor

import unnamed.OrderStatus

/**
 * title only labels the toolbar; filter is passed once to KarigarOrdersScreenModel when
 * rememberScreenModel first builds it.
 */
class KarigarOrdersScreen(
    val title: String, val filter: CustomOrderFilter
) : Screen {
    @Composable
    override fun Content() {

        // rememberScreenModel keeps one model for this screen across recompositions, so the
        // selection and paging state survive them; the factory runs only when no model exists yet.
        val screenModel = rememberScreenModel {
            KarigarOrdersScreenModel(filter)
        }
        // currentOrThrow fails if the screen is shown outside a Voyager Navigator; here it serves
        // only the toolbar's back action.
        val navigator = LocalNavigator.currentOrThrow

        // Collecting the flow drives the loadState read below. The effect that follows also runs
        // on first composition; the itemCount guard skips refresh while nothing has loaded yet, so
        // the first load is not restarted.
        val products = screenModel.pagingFlow.collectAsLazyPagingItems()
        // An accepted, rejected or dispatched batch flips refreshOrders; the list then loads the
        // new statuses.
        LaunchedEffect(screenModel.refreshOrders.value) { if (products.itemCount > 0) products.refresh() }

        // One flag per confirmation dialog, each set by its own button and cleared by its own
        // dialog's dismiss. They live in the composition, not in the model, so they are lost if
        // the screen leaves composition.
        var showAlert by remember {
            mutableStateOf(false)
        }
        var showRejectAlert by remember {
            mutableStateOf(false)
        }
        var showDispatchAlert by remember {
            mutableStateOf(false)
        }
        // The Scaffold content padding goes on the Column so the content starts below the toolbar.
        Scaffold(topBar = {
            ToolBar(title = title, onNavigationClick = { navigator.pop() })
        }) {
            Column(
                verticalArrangement = Arrangement.spacedBy(0.dp),
                modifier = Modifier.padding(it)
            ) {
                // A refresh error whose message is exactly "empty" shows the empty page; any other
                // refresh error shows its message and a retry, neither the list nor the bulk actions.
                when (val state = products.loadState.refresh) {
                    is LoadState.Error -> if (state.error.message == "empty") EmptyPageView()
                    else Column(modifier = Modifier.padding(16.dp)) {
                        // orEmpty shows a blank line when the error carries no message; retry
                        // re-runs the failed load.
                        Text(state.error.message.orEmpty())
                        Button(onClick = { products.retry() }) { Text("Retry") }
                    }
                    is LoadState.Loading -> LoadingContent()
                    else -> {
                        // weight(1f) gives the list the height left in the Column, which keeps the
                        // action row, when present, visible beneath it.
                        LazyColumn(
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            contentPadding = PaddingValues(vertical = 16.dp),
                            modifier = Modifier.fillMaxWidth().weight(1f)
                        ) {
                            // Rows are keyed by coi_id as text so a row keeps its state when items
                            // shift; LazyColumn needs unique keys, so two products with the same
                            // coi_id would fail. products[index] is null for a placeholder not yet
                            // loaded, and such a row draws nothing. The click lambda is remembered
                            // per model and product, so recomposition hands the item the same
                            // lambda; a true check adds the id to selectedItems, while false or
                            // null removes it.
                            items(
                                count = products.itemCount,
                                key = products.itemKey { it.coi_id.toString() }
                            ) { index ->
                                products[index]?.let { karggarOrderProduct ->
                                    KarigarOrderProductItem(
                                        model = karggarOrderProduct,
                                        onClick = remember(screenModel, karggarOrderProduct) {
                                            { isChecked ->
                                                if (isChecked == true) screenModel.selectedItems.add(
                                                    karggarOrderProduct.coi_id.toString()
                                                )
                                                else screenModel.selectedItems.remove(
                                                    karggarOrderProduct.coi_id.toString()
                                                )
                                            }
                                        }
                                    )
                                }
                            }
                        }
                        // Bulk actions are shown only while at least one order is selected
                        if (screenModel.selectedItems.isNotEmpty()) {
                            // The three buttons share the row's width equally through weight(1f).
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                modifier = Modifier.padding(16.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                OutlinedButton(
                                    {
                                        showRejectAlert = true
                                    }, Modifier.weight(1f), content = { Text(text = "Reject", color = LightRedColor) }
                                )
                                OutlinedButton(
                                    {
                                        showAlert = true
                                    }, Modifier.weight(1f), content = { Text(text = "Accept", color = Green) }
                                )
                                OutlinedButton(
                                    {
                                        showDispatchAlert = true
                                    }, Modifier.weight(1f), content = { Text(text = "Dispatch", color = Green) }
                                )
                            }
                        }
                    }
                }
                // Each dialog is drawn only while its flag is true; onDismissRequest clears that
                // flag, and the trailing lambda is the confirm action, which passes one
                // OrderStatus key to updateStatus.
                if (showAlert) {
                    AlertDialog(
                        title = "Accept Order",
                        text = "please confirm if you want to proceed with accepting this order.",
                        confirmButtonLabel = "Yes, Accept",
                        onDismissRequest = { showAlert = false }) {
                        screenModel.updateStatus(OrderStatus.IN_PROGRESS.key)
                    }
                }
                // Same pattern as the accept dialog, with its own flag and the ACCEPTED key.
                if (showRejectAlert) {
                    AlertDialog(
                        title = "Reject Order",
                        text = "please confirm if you want to proceed with rejecting this order.",
                        confirmButtonLabel = "Yes, Reject",
                        onDismissRequest = { showRejectAlert = false }) {
                        screenModel.updateStatus(OrderStatus.ACCEPTED.key)
                    }
                }

                // Same pattern again, passing the KAR_DISPATCHED key on confirm.
                if (showDispatchAlert) {
                    AlertDialog(
                        title = "Confirm Order Dispatch",
                        text = "Are you sure you want to dispatch this order?",
                        confirmButtonLabel = "Dispatch",
                        onDismissRequest = { showDispatchAlert = false }) {
                        screenModel.updateStatus(OrderStatus.KAR_DISPATCHED.key)
                    }
                }
            }
        }
    }
}
