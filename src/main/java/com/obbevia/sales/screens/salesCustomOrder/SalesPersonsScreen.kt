/*
 * Shows the sales team as a searchable list and opens a sales dashboard for the person tapped. The
 * list state comes from SalesPersonsScreenModel and is passed to CustomStateHolderView, whose
 * retry calls getData on the same model. When the state holds data, an empty result shows
 * EmptyPageView. Otherwise a SearchView writes into the remembered search text, and the lazy list
 * filters the entries against that text.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.EmptyPageView
import com.obbevia.sales.components.SearchView
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.screens.customers.CustomerItem

class SalesPersonsScreen: Screen {
    @Composable
    override fun Content() {

        val navigator = LocalNavigator.currentOrThrow

        // rememberScreenModel ties the model to this screen, so its list state stays the same
        // across recompositions instead of being rebuilt each time.
        val screenModel = rememberScreenModel { SalesPersonsScreenModel() }

        var showFilter by remember { mutableStateOf(false) }

        // State to track loading status
        var isLoading by remember { mutableStateOf(false) }

        // Kept as a MutableState so that each keystroke from SearchView recomposes the list and
        // runs the filter again.
        val search =remember {
            mutableStateOf("")
        }

        Scaffold(
            topBar = {
                ToolBar(
                    title = "Sales Team",
                    isLoading = isLoading,
                    onNavigationClick = {
                        navigator.pop()
                    }
                )
            }
        ) {

            CustomStateHolderView(
                modifier = Modifier.padding(it),
                state = screenModel.list.value,
                onRetry = {
                    screenModel.getData()
                }
            ) {

                // dataOrNull gives null for any state that holds no data, and in that case this
                // block draws nothing.
                screenModel.list.value.dataOrNull()?.let {

                    if (it.data.isEmpty()) {
                        EmptyPageView()
                    } else {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            SearchView(
                                modifier = Modifier.padding(20.dp),
                                onSearchChange = {
                                    search.value =it
                                }
                            )

                            LazyColumn (
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(16.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {

                                // String.contains is case-sensitive here, and an entry stays if
                                // either field holds the text. With a search of "98", an entry
                                // whose c_mno holds "98" is kept even if its c_name does not
                                // match. An empty search matches every entry.
                                val list = it.data.filter {
                                    it.c_name.contains(search.value) || it.c_mno.contains(search.value)
                                }

                                // Compose requires keys to be unique within a lazy list, so each
                                // c_id shown must be distinct.
                                items(list.size, key = { list[it].c_id}){ index ->

                                    CustomerItem(
                                        modifier = Modifier.clickable {
                                            // Index-based lookup into the filtered list, so the
                                            // tapped row's c_name and c_id are passed to the next
                                            // screen.
                                            navigator.push(SalesDashboardScreen(list[index].c_name, list[index].c_id, false, false))
                                        },
                                        model = list[index]
                                    )

                                }
                            }
                        }
                    }
                }
            }

        }
    }
}
