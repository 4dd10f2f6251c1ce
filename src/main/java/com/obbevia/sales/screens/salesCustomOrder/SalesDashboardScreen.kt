/*
 * Shows a dashboard of custom orders or repair items for one id, which belongs to a customer or a
 * sales person. When the content is composed it asks its screen model for counts, passing a type
 * code chosen from isRepair. The toolbar either goes back or pushes the create-order screen. The
 * body is drawn by SalesDashboardContent from the model's state flow.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.core.model.rememberNavigatorScreenModel
import com.obbevia.sales.AppScreenModel
import com.obbevia.sales.components.ToolBar

/**
 * c_id is always sent to the count request, but the create screen receives it only when isCustomer
 * is true.
 */
data class SalesDashboardScreen(
    val title: String,
    val c_id: String,
    val isRepair: Boolean,
    val isCustomer: Boolean
) : Screen {
    // Dashboards open one another (repairs, a sales person's, a customer's), so each needs its own key
    // and with it its own screen model.
    override val key: ScreenKey = uniqueScreenKey

    @Composable
    override fun Content() {
        // currentOrThrow throws if no Navigator is present, so this screen must be shown inside
        // one.
        val navigator = LocalNavigator.currentOrThrow
        // This model is scoped to the navigator, so every screen on the same navigator shares one
        // instance.
        val appModel = navigator.rememberNavigatorScreenModel { AppScreenModel() }
        // Because the key is unique, each dashboard instance gets a fresh model.
        val model = rememberScreenModel { SalesDashboardScreenModel() }
        val state by model.state.collectAsState()

        var triState by remember { mutableStateOf(false) }

        // Repair items are requested with type "2", custom orders with "1"
        LaunchedEffect(Unit) {
            // For example, isRepair = true sends "2"; the effect runs again whenever Content
            // re-enters composition.
            model.getCountData(c_id, if (isRepair) "2" else "1", isCustomer)
        }

        // The content lambda gets the inner padding as `it`, and `this` is this screen instance
        // because the lambda has no receiver.
        Scaffold(
            topBar = {
                ToolBar(
                    title = title,
                    onNavigationClick = { navigator.pop() },
                    actions = {
                        FilledTonalButton(
                            onClick = {
                                navigator.push(SalesCreateNewOrderScreen(title, if (isCustomer) c_id else "", isRepair))
                            }
                        ) {
                            Text(
                                text = if (isRepair) "Add New Repair Item" else "Add Custom Orders",
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                )
            },
            content = {
                // The state holder inside draws the loader while a fetch is running.
                SalesDashboardContent(it, model.state.collectAsState(), model, this, navigator)
            }
        )
    }
}
