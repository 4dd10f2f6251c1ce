/*
 * Lays out the custom-order screen from a StoreReadResponse, with a state holder that shows the
 * order body and retries by asking the screen model to load the order again. While the shared
 * showChangeStatusDelegate flag is true, a bottom sheet lists the order statuses. Picking a status
 * clears the flag and sends that status's key to the screen model, and dismissing the sheet only
 * clears the flag.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.SelectItemBottomSheet
import com.obbevia.sales.screens.customOrder.CustomOrderResponse
import org.mobilenativefoundation.store.store5.StoreReadResponse
import unnamed.OrderStatus

/**
 * The order screen's body; the status button of the body opens a sheet of the statuses, and the
 * picked one is sent through the view model.
 */
@Composable
fun contentBody(
    state: StoreReadResponse<out CustomOrderResponse>,
    screenModel: SalesCustomOrderScreenModel,
    screen: SalesCustomOrderScreen,
    showChangeStatusDelegate: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
        CustomStateHolderView(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onRetry = remember(screenModel) { {screenModel.getCustomOrder()} },
            content = { SalesCustomOrderBody(state, screen, showChangeStatusDelegate) }
        )
        if (showChangeStatusDelegate.value) {
            // UNKNOWN is filtered out, so a sheet row index matches an index into statuses, not
            // into OrderStatus.entries.
            val statuses = OrderStatus.entries.filter { it != OrderStatus.UNKNOWN }
            SelectItemBottomSheet(
                onDismiss = { showChangeStatusDelegate.value = false },
                title = "Change Status",
                list = statuses.map { it.text }
            ) {
                // The flag is cleared before the update call, so the sheet is removed on the next
                // recomposition whatever updateStatus does.
                showChangeStatusDelegate.value = false
                // it is the picked row's index in the mapped text list. map keeps the order of the
                // list, so statuses[it] is the status whose text was tapped.
                screenModel.updateStatus(statuses[it].key)
            }
        }
}
