/*
 * Shows the products the user recently viewed as a grid. On first composition it asks the screen
 * model to load recent products. The model's recentProducts state then drives
 * CustomStateHolderView, which gets a retry callback that reloads the same list. Inside it, the
 * content draws either an empty page or a grid keyed by each entry's cspv_id. The toolbar's back
 * action leaves the screen.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.EmptyPageView
import com.obbevia.sales.components.ToolBar

class RecentProductsScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one ProductScreenModel across recompositions, so the loaded
        // list survives them.
        val screenModel = rememberScreenModel { ProductScreenModel() }
        val isSelectionMode = remember { mutableStateOf(false) }
        val pullToRefresh = remember { mutableStateOf(false) }

        // Keying on Unit runs the load once when the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            screenModel.loadRecentProducts()
        }

        Scaffold(
            topBar = {
                ToolBar(
                    title = "Recently viewed",
                    isLoading = pullToRefresh.value,
                ) {
                    // Popping the navigator removes this screen from the stack and returns to the
                    // previous one.
                    navigator.pop()
                }
            }
        ) { paddingValues ->
            CustomStateHolderView(
                modifier = Modifier.padding(paddingValues),
                state = screenModel.recentProducts.value,
                onRetry = { screenModel.loadRecentProducts() }
            ) {
                // When the state holds no data, the content lambda returns early and draws nothing
                // itself.
                val recentlyProducts =
                    screenModel.recentProducts.value.dataOrNull() ?: return@CustomStateHolderView
                if (recentlyProducts.data.isEmpty()) {
                    EmptyPageView()
                } else {
                    // Columns are the most 150dp cells that fit with 16dp gaps: a 360dp width less
                    // 32dp padding leaves 328dp, which fits 2 columns (2×150+16=316) but not 3.
                    LazyVerticalGrid(
                        columns = GridCells.Adaptive(150.dp), // Adapts based on available width
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Compose lazy grids need unique keys, so cspv_id must not repeat within
                        // the list.
                        items(recentlyProducts.data, key = { it.cspv_id }) { recentProduct ->
                            val recentProd = recentProduct.pro
                            ProductItem(model = recentProd) {

                            }
                        }
                    }
                }
            }
        }
    }
}
