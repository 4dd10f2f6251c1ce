/*
 * Shows a paged, two-way scrollable grid of products for the given filter, with toolbar shortcuts
 * to the wishlist and cart. The screen model built from the filter supplies the paging flow, the
 * categories and a mutable latestFilter. The filter sheet, the sort sheet and the reset button
 * each write a new value into that latestFilter. Tapping a product first stores the whole paged
 * list in a navigator-scoped swipe model and only then pushes the swipe screen. The load state of
 * the first page decides between a spinner, an empty page, an error with retry, or the grid.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import cafe.adriel.voyager.core.model.rememberNavigatorScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.EmptyPageView
import com.obbevia.sales.components.LoadingContent
import com.obbevia.sales.components.SelectItemBottomSheet
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.components.collectAsLazyPagingItems
import com.obbevia.sales.components.itemKey
import com.obbevia.sales.extensions.pushIfLoggedIn
import kotlinx.coroutines.launch

/**
 * The filter given here seeds the screen model and is also what the reset button goes back to.
 */
data class ProductsScreen(private val filter: ProductFilter) : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The lambda runs only when the model is first created, so later recompositions do not
        // rebuild it from the filter.
        val screenModel = rememberScreenModel { ProductsScreenModel(filter) }
        // Scoped to the navigator rather than to this screen, so other screens on the same
        // navigator that ask for this model type get the same instance.
        val swipeScreenModel = navigator.rememberNavigatorScreenModel { ProductsSwipeScreenModel() }
        val productsFlow = screenModel.pagingFlow.collectAsLazyPagingItems()
        // Skipping the partial state makes the filter sheet open fully expanded and hide in one
        // step.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        // Plain remember, so an open sheet is not restored after the activity is recreated.
        var isFilterDialogOpen by remember { mutableStateOf(false) }
        var isSortDialogOpen by remember { mutableStateOf(false) }

        Scaffold(topBar = {
            ToolBar(title = filter.title.capitalize(Locale.current), actions = {

                IconButton(onClick = { navigator.pushIfLoggedIn(WishlistScreen()) }) {
                    Icon(Icons.Default.FavoriteBorder, contentDescription = "Wishlist")
                }

                IconButton(onClick = { navigator.pushIfLoggedIn(CartScreen()) }) {
                    Icon(Icons.Default.ShoppingCart, contentDescription = "Cart")
                }

            }, onNavigationClick = { navigator.pop() })
        }) { paddings ->
            Box(modifier = Modifier.padding(paddings)) {

                // An error whose message is "empty" means there are no products; other errors show
                // their message and a retry.
                when (val refresh = productsFlow.loadState.refresh) {
                    is LoadState.Loading -> LoadingContent()

                    is LoadState.Error -> when (refresh.error.message) {
                        "empty" -> EmptyPageView()
                        else -> Column(modifier = Modifier.align(Alignment.Center).padding(16.dp)) {
                            Text(text = refresh.error.message ?: "Could not load products")
                            Button(onClick = { productsFlow.retry() }) { Text("Retry") }
                        }
                    }

                    else -> LazyVerticalGrid(columns = GridCells.Adaptive(150.dp), modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        // Lazy grid keys must be unique, so p_id must not repeat anywhere across
                        // loaded pages.
                        items(productsFlow.itemCount, key = productsFlow.itemKey { it.p_id }) {
                            // Returns null for positions whose page is not loaded yet, and nothing
                            // is drawn for them.
                            productsFlow[it]?.apply {
                                ProductItem(model = this, selectMode = true) {
                                    // Must run before the push so the swipe screen finds the
                                    // current paged list already in the shared model.
                                    swipeScreenModel.list = productsFlow
                                    navigator.push(ProductsSwipeScreen(it))
                                }
                            }
                        }
                    }
                }

                // Drawn after the grid in the same Box and aligned to the bottom, so it floats
                // over the grid's lower rows.
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp).align(Alignment.BottomCenter)
                        .background(MaterialTheme.colorScheme.primary, shape = MaterialTheme.shapes.small).fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    Button(onClick = { isFilterDialogOpen = true }) {
                        Icon(imageVector = Icons.Filled.FilterAlt, contentDescription = "Filter")
                    }
                    Button(onClick = { isSortDialogOpen = true }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.Sort, contentDescription = "Sort")
                    }
                    // Goes back to the filter this screen was opened with, keeping its category.
                    Button(onClick = { screenModel.latestFilter = filter.copy() }) {
                        Icon(imageVector = Icons.Filled.Refresh, contentDescription = "Reset Filters")
                    }
                }

                if (isFilterDialogOpen) {
                    val categories = screenModel.categories
                    // A copy keeps the sheet's edits away from the model's filter until the apply
                    // callback assigns a new one.
                    val latestFilter = screenModel.latestFilter.copy()
                    // Dismiss waits for the hide animation before clearing the flag. Clearing it
                    // first would drop the sheet from composition mid-animation.
                    ProductsFilterView(latestFilter, categories, sheetState, { scope.launch { sheetState.hide(); isFilterDialogOpen = false } },
                        { screenModel.latestFilter = it })
                }

                if (isSortDialogOpen) {
                    // Row positions follow the enum order, which lets the picked index map
                    // straight back to an entry below.
                    val sortOptions = SortingOptions.entries.map { it.text }
                    SelectItemBottomSheet(onDismiss = { isSortDialogOpen = false }, title = "Sort", list = sortOptions) {
                        // Only sort changes and every other filter field is kept. For example,
                        // picking the second row sets sort to SortingOptions.entries[1].value.
                        screenModel.latestFilter = screenModel.latestFilter.copy(sort = SortingOptions.entries[it].value)
                    }
                }
            }
        }
    }
}
