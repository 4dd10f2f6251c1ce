/*
 * Shows products as full-screen horizontal pages, opening on the page given by index, under a
 * toolbar that can share the current product or open the wishlist or cart. The product list comes
 * from a screen model scoped to the navigator, so the pager and the toolbar's share action read
 * the same list. Each page draws one product, and tapping it pushes that product's detail screen.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import cafe.adriel.voyager.core.model.rememberNavigatorScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.AppContext
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.extensions.pushIfLoggedIn
import com.obbevia.sales.shareText

/**
 * Used only as the pager's initial page, so index 3 opens on the fourth product.
 */
class ProductsSwipeScreen(
    val index: Int,
) : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Because the model is remembered by the navigator rather than by this screen, it and its
        // list stay alive while the navigator does and are not rebuilt on each recomposition.
        val screenModel = navigator.rememberNavigatorScreenModel { ProductsSwipeScreenModel() }
        val items = screenModel.list
        val sheetState = rememberModalBottomSheetState(true)
        val coroutineScope = rememberCoroutineScope()
        var showGridBottomSheet by remember { mutableStateOf(false) }
        var gridType by remember { mutableStateOf(false) }
        // The page count is a lambda, so the pager reads itemCount again as the list grows instead
        // of keeping the count it had when first composed.
        val pagerState =
            rememberPagerState(initialPage = index, pageCount = { screenModel.list.itemCount })
        val uriHandler = LocalUriHandler.current
        Scaffold(
            topBar = {
                ToolBar(
                    title = "",
                    onNavigationClick = { navigator.pop() },
                    actions = {
                        IconButton(onClick = {
                            items[pagerState.currentPage]?.let {
                                // Shares the pro_url of the product on the page currently shown.
                                // If that slot of the list is still null, the tap does nothing.
                                shareText(AppContext, it.pro_url)
                            }
                        }) {
                            Icon(
                                imageVector = Icons.Default.Share,
                                contentDescription = "Share"
                            )
                        }

                        IconButton(onClick = { navigator.pushIfLoggedIn(WishlistScreen()) }) {
                            Icon(
                                imageVector = Icons.Default.FavoriteBorder,
                                contentDescription = "Wishlist"
                            )
                        }

                        IconButton(onClick = { navigator.pushIfLoggedIn(CartScreen()) }) {
                            Icon(
                                imageVector = Icons.Default.ShoppingCart,
                                contentDescription = "Cart"
                            )
                        }
                    }
                )
            }
        ) {
            // The Scaffold's content padding keeps pages clear of the toolbar. Each page looks up
            // its product by page number and draws nothing while that entry is null.
            HorizontalPager(state = pagerState, Modifier.padding(it)) { pageNumber ->

                items[pageNumber]?.let { product ->

                    ProductSwipeItem(
                        Modifier,
                        product,
                        onClick = { navigator.push(ProductScreen(product)) }
                    )
                }

            }
        }
    }


}
