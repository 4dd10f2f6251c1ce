/*
 * Shows a paged list of custom orders for a given filter, under a toolbar that shows the caller's
 * title and pops this screen from its action. The screen builds its model from the filter and
 * collects the model's paging flow into lazy items. It then picks one of three views from the
 * refresh load state: a loading view, an error view, or the list. Only the refresh state is read,
 * so append errors never change the view.
 */
package com.obbevia.sales.screens.karigar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.EmptyPageView
import com.obbevia.sales.components.LoadingContent
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.components.collectAsLazyPagingItems
import com.obbevia.sales.components.itemKey
import com.obbevia.sales.models.CustomOrderFilter

class KarigarCustomOrdersScreen(
    val title: String,
    val filter: CustomOrderFilter,
) : Screen {

    @Composable
    override fun Content() {
        // rememberScreenModel keeps the model across recompositions, so the filter is read only
        // when the model is first created.
        val screenModel = rememberScreenModel { KarigarCustomOrdersScreenModel(filter) }
        val navigator = LocalNavigator.currentOrThrow
        val orders = screenModel.pagingFlow.collectAsLazyPagingItems()

        Scaffold(
            topBar = {
                ToolBar(title = title) {
                    navigator.pop()
                }
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                when (val refreshState = orders.loadState.refresh) {
                    is LoadState.Loading -> {
                        LoadingContent()
                    }
                    is LoadState.Error -> {
                        // An error message of exactly "empty" shows the empty-page view; any other
                        // message, including null, falls to the retry view, where null shows as
                        // blank text.
                        if (refreshState.error.message == "empty") {
                            EmptyPageView()
                        } else {
                            Column(modifier = Modifier.padding(16.dp)) {
                                Text(refreshState.error.message.orEmpty())
                                Button(onClick = { orders.retry() }) {
                                    Text("Retry")
                                }
                            }
                        }
                    }
                    else -> {
                        LazyColumn(
                            Modifier.fillMaxHeight(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // Keys come from each order's id, so ids must be unique across loaded
                            // pages, since the lazy list rejects duplicate keys.
                            items(orders.itemCount, key = orders.itemKey { it.id }) { index ->
                                val order = orders[index]
                                // A null entry draws nothing, leaving no placeholder row at that
                                // index.
                                if (order != null) {
                                    KarigarCustomOrderItem(order)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
