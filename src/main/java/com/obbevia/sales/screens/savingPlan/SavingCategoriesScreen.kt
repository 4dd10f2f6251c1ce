/*
 * Shows saving plan categories as a Voyager screen. On first composition it asks SavingScreenModel
 * to load them, and the toolbar's back action pops the navigator. The model's categories state
 * drives CustomStateHolderView, whose retry calls the same loader, and loaded data is listed as
 * SavingCategoryItem rows.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.LocalNavigator

import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.ToolBar

class SavingCategoriesScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = rememberScreenModel { SavingScreenModel() }
        // A Unit key runs the fetch once when Content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.getSavingCategories()
        }
        Scaffold(
            topBar = {
                ToolBar(
                    title = "Plan Categories",
                    onNavigationClick = {
                        navigator.pop()
                    }
                )
            }
        ) {

            CustomStateHolderView(
                modifier = Modifier.padding(it),
                state = viewModel.categories.value,
                onRetry = viewModel::getSavingCategories
            ) {
                // A null result from dataOrNull renders nothing inside the holder.
                val data = viewModel.categories.value.dataOrNull()
                if (data != null) {
                    LazyColumn(
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Keying rows by spc_id keeps each row's identity stable across reloads;
                        // duplicate ids would make LazyColumn throw.
                        items(data.data, key = { it.spc_id }) {
                            SavingCategoryItem(it)
                        }
                    }
                }

            }

        }
    }
}
