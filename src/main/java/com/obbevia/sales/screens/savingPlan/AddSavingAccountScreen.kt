/*
 * Collects a buyer name and an optional referral code for the saving plan sp_id, then asks the
 * screen model to create an order. Each text field's change callback stores typed text in the
 * screen's own properties, and the Continue click reads them. The button's spinner follows the
 * model's showProgress value. When the model's goBack flag turns true, the effect pops back to
 * SavingAccountsScreen.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ProgressButton
import com.obbevia.sales.components.TitleTextField
import com.obbevia.sales.components.ToolBar

data class AddSavingAccountScreen(val sp_id: String) : Screen {

    /**
     * These are plain properties rather than Compose state, so writing them does not trigger
     * recomposition.
     */
    private var name = ""
    private var ref = ""

    @Composable
    override fun Content() {

        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps the same model instance across recompositions of this screen.
        val viewModel = rememberScreenModel { AddSavingAccountScreenModel() }
        // Return to the saving accounts list once the model signals completion
        LaunchedEffect(viewModel.goBack) {
            if (viewModel.goBack) {
                // Every screen above the nearest SavingAccountsScreen is removed, not just this
                // one.
                navigator.popUntil { it is SavingAccountsScreen }
            }
        }

        Scaffold(topBar = {
            ToolBar(
                title = "Add Name",
                onNavigationClick = { navigator.pop() })
        }) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                TitleTextField(
                    value = TextFieldValue(
                        text = ""
                    ), title = "For whom you are buying (Name)*",
                    onValueChange = { name = it.text },
                )

                TitleTextField(
                    value = TextFieldValue(
                        text = ""
                    ), title = "Referral code (optional)",
                    onValueChange = { ref = it.text },
                )

                ProgressButton(
                    text = "Continue",
                    isLoading = viewModel.showProgress.value,
                    enabled = true,
                    onClick = {
                        if (name.isNotEmpty()) viewModel.createOrder(sp_id, name, "", "", ref)
                    },
                )
            }
        }
    }
}
