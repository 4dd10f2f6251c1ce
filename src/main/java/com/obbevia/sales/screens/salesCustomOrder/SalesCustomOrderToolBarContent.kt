/*
 * Builds the toolbar for a sales custom order. The title shows the order number, the navigation
 * click pops the navigator, and the actions slot may hold edit and delete buttons. Edit opens
 * AddCustomOrderScreen for the same model with isSales set to true. Delete passes a warning
 * message to DeleteIconButton, and its onDelete callback calls the view model's deleteOrder.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.obbevia.sales.components.DeleteIconButton
import com.obbevia.sales.components.EditIconButton
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.screens.customOrder.AddCustomOrderScreen
import com.obbevia.sales.screens.customOrder.CustomOrder
import unnamed.OrderStatus

@Composable
fun topBarContent(
    model: CustomOrder,
    navigator: Navigator,
    viewModel: SalesCustomOrderScreenModel
) {
        ToolBar(
            title = "Order No ${model.orderId}",
            actions = { actions(model, navigator, viewModel) },
            onNavigationClick = { navigator.pop() },
        )
}

    @Composable
    private fun RowScope.actions(model: CustomOrder, navigator: Navigator, viewModel: SalesCustomOrderScreenModel) {
        // Both conditions must hold for the buttons to appear. A PENDING order with an empty id
        // shows no buttons. Any status other than PENDING or ACCEPTED hides them even when an id
        // is present.
        if (model.id.isNotEmpty() && model.orderStatus in setOf(OrderStatus.PENDING, OrderStatus.ACCEPTED)) {
            EditIconButton(
                modifier = Modifier.size(40.dp).semantics { contentDescription = "Edit" },
                iconSize = 24.dp,
                onClick = remember(navigator, model) {
                    { AddCustomOrderScreen.open(navigator, model, isSales = true) }
                }
            )

            DeleteIconButton(
                modifier = Modifier.size(40.dp).semantics { contentDescription = "Delete" },
                iconSize = 24.dp,
                message = "Once custom order is deleted, it can't be recovered. Are you sure to delete this custom order?",
                onDelete = remember(viewModel) {
                    {
                        viewModel.deleteOrder()
                    }
                }
            )
        }
    }
