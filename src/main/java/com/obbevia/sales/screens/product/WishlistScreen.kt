/*
 * Shows the user's wishlist as a grid of product cards and fetches it when the screen first enters
 * composition. The screen model's wishlistProducts state goes to CustomStateHolderView, whose
 * retry action calls getWishList again. The grid is drawn from that state's loaded data, and the
 * toolbar's navigation action pops back to the previous screen.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.EmptyPageView
import com.obbevia.sales.components.ToolBar

class WishlistScreen: Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one ProductScreenModel for this screen across recompositions,
        // so the loaded list is not fetched again on every redraw.
        val screenModel = rememberScreenModel { ProductScreenModel() }
        val refreshing = remember { mutableStateOf(false) }
        val search = remember { mutableStateOf(false) }

        // The constant Unit key runs the fetch once on first composition and not on later
        // recompositions.
        LaunchedEffect(Unit){
            screenModel.getWishList()
        }

        Scaffold(
            topBar = {
                ToolBar(
                    title = "Wishlist",
                    onNavigationClick = {
                        navigator.pop()
                    },
                )
            }
        ){ padding ->
            CustomStateHolderView(
                modifier = Modifier.padding(padding),
                screenModel.wishlistProducts.value,
                onRetry = { screenModel.getWishList() }
            ) {
                // If dataOrNull or the response's data is null, nothing is drawn in this slot.
                val response = screenModel.wishlistProducts.value.dataOrNull()
                response?.data?.let { products ->
                    if(products.isEmpty()){
                        // An empty list shows EmptyPageView instead of an empty grid.
                        EmptyPageView()
                    } else {
                        // Adaptive columns fit as many 150dp-minimum columns as the width allows.
                        // For example, 360dp minus 32dp padding leaves 328dp, which holds two
                        // columns (150+16+150) but not three.
                        LazyVerticalGrid(
                            columns = GridCells.Adaptive(150.dp),
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ){
                            // Keying by cw_id keeps each card's identity when the list changes,
                            // and the keys must be unique within the list.
                            items(products, { it.cw_id }) { cart ->
                                val product = cart.pro
                                ProductItem(product, isWishlist = true){ }
                            }
                        }
                    }
                }
            }
        }
    }
}
