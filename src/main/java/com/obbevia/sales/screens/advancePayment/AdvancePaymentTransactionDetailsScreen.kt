/*
 * Displays one advance-payment transaction: builds a screen model for dcp_id, loads its data once
 * on entry, and shows a toolbar over the details body.
 */
package com.obbevia.sales.screens.advancePayment

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ToolBar

data class AdvancePaymentTransactionDetailsScreen(val dcp_id: String, val isRedeem: Boolean) :
    Screen {
    @Composable
    override fun Content() {
        // Kept across recompositions, so dcp_id is read only when the model is created.
        val screenModel =
            rememberScreenModel { AdvancePaymentTransactionDetailsScreenModel(dcp_id) }
        val navigator = LocalNavigator.currentOrThrow
        // The Unit key runs getData once on entry, not on every recomposition.
        LaunchedEffect(Unit) {
            screenModel.getData()
        }
        Scaffold(
            topBar = {
                ToolBar(
                    title = "Transaction Details"
                ) {
                    // Back pops this screen off the navigator stack.
                    navigator.pop()
                }

            },
            content = { paddingValues ->

                transactionDetailsContent(screenModel, this, paddingValues)

            },
        )
    }


}
