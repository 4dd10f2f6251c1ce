/*
 * Shows one digital gold transaction: the model is asked once to load the stored id, then drawn
 * inside a scaffold whose toolbar pops back.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ToolBar

class DigitalGoldTransactionDetailsScreen(
    val dcp_id: String,
) : Screen {
    @Composable
    override fun Content() {
        // Kept by screen and tag, so recomposition reuses the same model instead of creating a new
        // one.
        val screenModel =
            rememberScreenModel(tag = "default") {
                DigitalGoldTransactionDetailsScreenModel()
            }
        // Throws if no navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow
        // The Unit key runs the load once per entry into composition, not on each recomposition.
        LaunchedEffect(Unit) {
            screenModel.getDataById(dcp_id)
        }

        Scaffold(
            topBar = {
                ToolBar(
                    title = "Transaction Details",
                    onNavigationClick = { navigator.pop() },
                )
            },
            content = {
                DigitalGoldTransactionDetailsScreenContent(
                    model = screenModel,
                    modifier = Modifier.padding(it),
                )
            }
        )
    }
}
