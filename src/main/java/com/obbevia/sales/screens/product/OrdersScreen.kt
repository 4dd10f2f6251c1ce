/*
 * Shows the user's orders as a scrollable list, loaded through ProductScreenModel, under a toolbar
 * whose back action pops the Voyager navigator. Loading starts once when the content enters
 * composition. The orders state goes to CustomStateHolderView, which can retry the same load. The
 * list is built only when that state yields data, and an empty data list shows EmptyPageView
 * instead.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.EmptyPageView
import com.obbevia.sales.components.ToolBar

class OrdersScreen : Screen {

    @Composable
    override fun Content() {

        val navigator: Navigator = LocalNavigator.currentOrThrow
        // The model is kept across recompositions and scoped to this screen, so reloads reuse one
        // instance.
        val screenModel = rememberScreenModel { ProductScreenModel() }

        var showSheet by remember { mutableStateOf(false) }
        var isLoading by remember { mutableStateOf(false) }

        // Keying on Unit runs the load once per entry into composition, not again on each
        // recomposition.
        LaunchedEffect(Unit) {
            screenModel.loadOrders()
        }

        Scaffold(
            topBar = {
                ToolBar(
                    title = "Orders",
                    isLoading = isLoading,
                    onNavigationClick = { navigator.pop() },
                )
            }
        ) { contentPadding ->
            CustomStateHolderView(
                modifier = Modifier.padding(contentPadding),
                state = screenModel.orders.value,
                onRetry = {
                    screenModel.loadOrders()
                },
            ) {
                // A null from dataOrNull draws nothing inside the holder view.
                screenModel.orders.value.dataOrNull()?.let { response ->
                    if (response.data.isNotEmpty()) {
                        LazyColumn(
                            verticalArrangement = Arrangement.spacedBy(15.dp),
                            contentPadding = PaddingValues(16.dp)
                        ) {
                            // Keying by co_order_id keeps each row's identity stable when the list
                            // reloads, so ids must be unique because LazyColumn rejects duplicate
                            // keys.
                            items(
                                items = response.data,
                                key = { order ->
                                    order.co_order_id
                                },
                                itemContent = { order ->
                                    OrderItem(order = order)
                                }
                            )
                        }
                    } else {
                        // Reached when the request succeeded but returned zero orders.
                        EmptyPageView()
                    }
                }
            }
        }
    }
}
