/*
 * Shows the payment history for one saving plan id as a Voyager screen. A screen model built from
 * that id fetches the history on first composition and again on retry. Its payments state drives
 * the state holder view, whose content renders the response data. Messages raised by the history
 * view appear as snackbars through a coroutine scope tied to this composition. A loading overlay
 * is drawn while the model reports progress.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.LoadingContent
import com.obbevia.sales.components.ToolBar

import kotlinx.coroutines.launch

data class SavingPaymentHistoryScreen(val sc_id: String) : Screen {
    @Composable
    override fun Content() {
        // rememberScreenModel keeps one model for this screen across recompositions, so sc_id is
        // used when the model is first created.
        val screenModel =
            rememberScreenModel<SavingPaymentHistoryScreenModel> { SavingPaymentHistoryScreenModel(sc_id) }

        val navigator = LocalNavigator.currentOrThrow
        val coroutineScope = rememberCoroutineScope()
        val snackBarHostState = remember { SnackbarHostState() }

        // The Unit key runs the fetch once when Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            screenModel.getSavingPaymentHistory()
        }

        Scaffold(
            topBar = {
                ToolBar(title = "Payment History", onNavigationClick = {navigator.pop()})
            },
            snackbarHost = {
                SnackbarHost(hostState = snackBarHostState)
            }
        ) {
            CustomStateHolderView(
                modifier = Modifier.padding(it),
                state = screenModel.payments.value,
                onRetry = {
                    screenModel.getSavingPaymentHistory()
                }
            ){
                // When the payments state holds no data, dataOrNull yields null and nothing is
                // drawn inside the holder.
                val result = screenModel.payments.value.dataOrNull()
                result?.let { response ->
                    SavingPaymentHistoryView(response.data,screenModel){text->
                        coroutineScope.launch {
                            // showSnackbar suspends until the snackbar is dismissed, so it runs in
                            // the remembered scope rather than in the plain callback.
                            snackBarHostState.showSnackbar(text)
                        }
                    }
                }
            }

            // The model's progress flag alone decides this, apart from the payments state, so the
            // loader is drawn in addition to the content.
            if (screenModel.showingProgress){
                LoadingContent()
            }
        }
    }

}
