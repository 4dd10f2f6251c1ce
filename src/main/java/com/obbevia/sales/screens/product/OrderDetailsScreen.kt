/*
 * Shows one order's details in a Scaffold whose toolbar back action pops the navigator and whose
 * snackbar host reads the model's snackbar state. The screen model holds the order's load state,
 * which CustomStateHolderView renders, calling getOrderDetails on retry. Cancel and return actions
 * pass an item id and reason to the model.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.ToolBar

data class OrderDetailsScreen(val order_id:String):Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one model for this screen across recompositions, so order_id
        // is read only when it is first created.
        val model = rememberScreenModel { OrderDetailsScreenModel(order_id) }
        val state = remember { mutableStateOf(false) }
        // If the loaded state carries no data, the content lambda returns early and draws nothing.
        Scaffold(topBar = { ToolBar(title = "Order Details"){navigator.pop()} }, snackbarHost = { SnackbarHost(model.snackbarHostState) }) { p ->
            CustomStateHolderView(modifier = Modifier.padding(p),state = model.order.value, content = {
                OrderDetailsView(
                    data = model.order.value.dataOrNull()?.data ?: return@CustomStateHolderView,
                    onCancel = {it, reason ->   model.cancelOrderItem(coi_id = it, reason = reason) },
                    onReturn ={it,reason -> model.returnOrderItem(coi_id = it, reason = reason) },
                ){model.getReceiptHtml()}
            }, onRetry = { model.getOrderDetails() })
        }
    }
}
