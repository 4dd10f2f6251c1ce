/*
 * Shows one custom order, picked by id, as a Voyager screen. Content creates a
 * SalesCustomOrderScreenModel for that id and collects its state flow. It passes the state, the
 * model and the shared showChangeStatus flag to contentBody inside a Scaffold whose top bar and
 * snackbar host also come from the model. A separate goBack flow from the model pops the
 * navigator. The two card composables wrap specificationsContent and clientContent in a white
 * outlined card with a 1dp light-gray border.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.screens.customOrder.CustomOrder
import com.obbevia.sales.screens.customers.Customer

data class SalesCustomOrderScreen(
    val id: String
) : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val linkHandler = LocalUriHandler.current
        // rememberScreenModel keeps one model for this screen, so the id is read only when that
        // model is first created.
        val screenModel = rememberScreenModel { SalesCustomOrderScreenModel(id) }
        // Kept with remember, so it survives recomposition but resets when the screen leaves
        // composition; showChangeStatus is shared with contentBody's status button and sheet.
        val isDeleting = remember { mutableStateOf(false) }
        val isShowingAll = remember { mutableStateOf(false) }
        val showChangeStatus = remember { mutableStateOf(false) }

        val state by screenModel.state.collectAsState()
        // When the state carries no data, a default CustomOrder() is used instead, so
        // topBarContent always receives a non-null order.
        val order = state.dataOrNull()?.data ?: CustomOrder()

        // Leaves the screen whenever the model signals to go back
        LaunchedEffect(Unit) { screenModel.goBack.collect { navigator.pop() } }

        // The Scaffold's padding values are handed to contentBody so the body is laid out clear of
        // the top bar.
        Scaffold(
            topBar = { topBarContent(order, navigator, screenModel) },
            snackbarHost = { SnackbarHost(screenModel.snackbarHostState) },
        ) { paddingValues ->
            contentBody(
                state = state,
                screenModel = screenModel,
                screen = this,
                showChangeStatusDelegate = showChangeStatus,
                paddingValues = paddingValues
            )
        }
    }


    @Composable
    fun CustomOrderSpecificationsView(model: CustomOrder) {
        val navigator = LocalNavigator.currentOrThrow
        OutlinedCard(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.elevatedCardColors(containerColor = Color.White),
            border = BorderStroke(width = 1.dp, color = Color.LightGray)
        ) {
            // specificationsContent receives the current navigator read above.
            specificationsContent(model, navigator)
        }
    }

    @Composable
    fun CustomOrderClientView(model: Customer) {
        val navigator = LocalNavigator.currentOrThrow
        val uriHandler = LocalUriHandler.current
        OutlinedCard(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.outlinedCardColors(containerColor = Color.White),
            border = BorderStroke(width = 1.dp, color = Color.LightGray)
        ) {
            // clientContent receives the platform UriHandler, which opens URIs outside the app.
            clientContent(model, uriHandler)
        }
    }

}
