/*
 * Shows a scrollable list of custom orders for one filter, under a toolbar. The screen model is
 * built from the filter and asked to load orders when the content first enters composition. Its
 * orders list then fills the lazy column. The toolbar's back action pops the navigator, and its
 * button opens the add screen with a new, empty order.
 */
package com.obbevia.sales.screens.customOrder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.models.CustomOrderFilter

class CustomOrdersScreen(val filter: CustomOrderFilter) : Screen {

    @Composable
    override fun Content() {
        // The model is kept across recompositions, so the filter is read only when the model is
        // first built.
        val screenModel = rememberScreenModel { CustomOrdersScreenModel(filter) }

        val navigator = LocalNavigator.currentOrThrow

        // The Unit key starts the load once when the content enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            screenModel.getCustomOrders()
        }

        Scaffold(
            topBar = {
                ToolBar(
                    title = "Custom orders",
                    onNavigationClick = { navigator.pop() },
                    actions = {
                        FilledTonalButton(onClick = { AddCustomOrderScreen.open(navigator, CustomOrder(), false) }) {
                            Text("+ New")
                        }
                    }
                )
            }
        ) {
            Box(Modifier.padding(it)) {
                LazyColumn(
                    contentPadding = PaddingValues(vertical = 10.dp),
                ) {
                    // Order ids serve as item keys, so LazyColumn throws if two orders share an
                    // id.
                    items(screenModel.orders, key = { it.id }) {
                        CustomOrderItem(it)
                    }
                }
            }
        }
    }
}
