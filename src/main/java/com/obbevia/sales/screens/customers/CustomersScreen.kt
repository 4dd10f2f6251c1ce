/*
 * Shows a paged, searchable list of customers under a toolbar whose title is the screen title
 * followed by the model's count. The screen model is built once from the screen's filter, and its
 * paging flow feeds CustomersView. A search hands a new filter to the model, which reloads the
 * list. A tap on a customer opens that customer's sales dashboard.
 */
package com.obbevia.sales.screens.customers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator

import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.components.collectAsLazyPagingItems
import com.obbevia.sales.screens.salesCustomOrder.SalesDashboardScreen

data class CustomersScreen(
    val title: String,
    val filter: CustomersFilter
) : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val bottomSheetNavigator = LocalBottomSheetNavigator.current
        // rememberScreenModel keeps one model for this screen across recompositions, so the filter
        // is read only when the model is first created.
        val viewModel = rememberScreenModel { CustomersScreenModel(filter) }
        val openFilterDialog = remember { mutableStateOf(false) }
        val pagingItems = viewModel.pagingFlow.collectAsLazyPagingItems()
        val openSortDialog = remember { mutableStateOf(false) }
        Scaffold(
            topBar = {
                ToolBar(
                    title = "${
                        title
                    } ${viewModel.count.value}",
                    onNavigationClick = remember(navigator) {
                        {
                            // The canPop check makes a back tap on the root screen do nothing,
                            // instead of popping the last screen off the stack.
                            if (navigator.canPop)
                                navigator.pop()
                        }
                    }
                )
            },
            content = { paddingValues ->
                CustomersView(
                    modifier = Modifier.padding(paddingValues).padding(top = 20.dp),
                    customers = pagingItems,
                    onSearch = remember(key1 = viewModel, key2 = this) {
                        {
                            // Each search starts from the screen's original filter and replaces
                            // only search_str. Earlier search text therefore never carries over,
                            // and the screen's own filter object is left untouched.
                            val newFilter = this.filter.copy()
                            newFilter.search_str = it
                            viewModel.setNew(newFilter)
                        }
                    },
                    onClick = remember(key1 = navigator) {
                        {
                            // The tapped customer's name becomes the dashboard title, and c_id
                            // selects its data. The dashboard always opens in customer mode, never
                            // in repair mode.
                            navigator.push(SalesDashboardScreen(
                                title = it.c_name,
                                c_id = it.c_id,
                                isRepair = false,
                                isCustomer = true
                            ))
                        }
                    }
                )
            }
        )
    }
}
