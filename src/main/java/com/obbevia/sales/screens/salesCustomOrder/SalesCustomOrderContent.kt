package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.screens.customOrder.CustomOrderResponse
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Holds the state object rather than its value, so the composable reads state.value during
 * composition and recomposes when the store response changes.
 */
class SalesCustomOrderContent(
    private val state: State<StoreReadResponse<CustomOrderResponse>>,
    private val viewModel: SalesCustomOrderScreenModel,
    private val screen: SalesCustomOrderScreen,
    private val showChangeStatusDelegate: MutableState<Boolean>
): @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(p: PaddingValues) {
        CustomStateHolderView(
            modifier = Modifier.padding(p),
            state = state.value,
            onRefresh = remember(viewModel) { {viewModel.getCustomOrder()} },
            content = ContentSlotLambda(state, screen, showChangeStatusDelegate)
        )
    }

}
