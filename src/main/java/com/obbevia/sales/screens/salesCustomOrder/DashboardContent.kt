/*
 * Shows the sales custom-order dashboard by passing the current store response to
 * CustomStateHolderView, together with a retry callback and content that is drawn only when the
 * response carries data. On success, a two-column grid shows a full-width header, then one tile
 * per filter item, then a logout cell when screen.c_id is empty. Retry reloads the counts through
 * the screen model using the same screen fields. Tapping a tile turns that item and the screen
 * flags into a CustomOrderFilter and pushes a SalesCustomOrdersScreen.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.LogoutButton
import com.obbevia.sales.models.CustomOrderCountResponse
import com.obbevia.sales.models.CustomOrderFilter
import com.obbevia.sales.screens.auth.LoginScreen
import org.mobilenativefoundation.store.store5.StoreReadResponse

@Composable
fun SalesDashboardContent(

    paddingValues: PaddingValues,
    products: State<StoreReadResponse<CustomOrderCountResponse>>,
    viewModel: SalesDashboardScreenModel,
    screen: SalesDashboardScreen,
    navigator: Navigator,

    ) {

    CustomStateHolderView(
        modifier = Modifier.padding(paddingValues),
        state = products.value,
        onRetry = remember(viewModel, screen) {
            {
                // Type code is "2" for repair screens and "1" otherwise, the same mapping the tile
                // filter uses below.
                viewModel.getCountData(
                    c_id = screen.c_id,
                    type = if (screen.isRepair) "2" else "1",
                    isCustomer = screen.isCustomer
                )
            }
        },
        content = {
            products.value.dataOrNull()?.data?.let {
                // This point is reached only when both dataOrNull() and its data are non-null;
                // otherwise the content lambda draws nothing inside the state holder.
                val dashboardItems = it.getFilterItems(screen.isRepair)
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2), // Number of columns in the grid
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Spanning both columns puts the header on its own row above the tiles.
                    item(span = { GridItemSpan(2) }) {
                        DashboardHeader(screen, navigator, it)
                    }
                    // Titles are the lazy keys, so they must be unique within dashboardItems,
                    // because the grid throws on duplicate keys.
                    items(count = dashboardItems.size, key = { index: Int ->
                        (dashboardItems[index].title)
                    }, contentType = { null }) { index: Int ->
                        val dashboardItem = dashboardItems[index]
                        // Keyed on navigator, item and screen, so the click lambda survives
                        // recomposition and is rebuilt only when one of these changes.
                        val onItemClick = remember(navigator, dashboardItem, screen) {
                            {
                                // For example, a title "Pending" with count 4 gives "Pending (4)"
                                // as the next screen's title.
                                val dashboardTitle =
                                    "${dashboardItem.title} (${dashboardItem.count})"
                                // For due_soon, overdue and urgent the status is sent empty,
                                // because those buckets travel in the due, overdue and is_urgent
                                // flags instead. screen.c_id goes to c_id on customer screens and
                                // to sales_id otherwise, and the other field stays empty.
                                val dashboardFilter = CustomOrderFilter(
                                    "sales-app/get_custom_orders",
                                    status = if (dashboardItem.status == "due_soon" || dashboardItem.status == "overdue" || dashboardItem.status == "urgent") "" else dashboardItem.status,
                                    due = dashboardItem.isDue,
                                    c_id = if (screen.isCustomer) screen.c_id else "",
                                    type = if (screen.isRepair) "2" else "1",
                                    sales_id = if (screen.isCustomer) "" else screen.c_id,
                                    overdue = dashboardItem.isOverdue,
                                    is_urgent = dashboardItem.isUrgent
                                )
                                val salesCustomOrdersScreen =
                                    SalesCustomOrdersScreen(
                                        title = dashboardTitle,
                                        filter = dashboardFilter
                                    )
                                // Push keeps this dashboard on the back stack, so going back
                                // returns here.
                                navigator.push(salesCustomOrdersScreen)
                            }
                        }
                        CustomOrderDashboardItem(
                            data = dashboardItem,
                            onItemClick = onItemClick
                        )
                    }

                    if (screen.c_id.isEmpty()) {

                        // With no span, this cell fills one column next to an empty one.
                        item {

                            Spacer(modifier = Modifier.height(40.dp))

                            val onLogoutClick: () -> Unit = remember(navigator) {
                                {
                                    // replaceAll clears the whole back stack, so back cannot
                                    // return to the dashboard after logout.
                                    navigator.replaceAll(LoginScreen())
                                }
                            }

                            LogoutButton(title = "Logout", onLogoutClick = onLogoutClick)

                        }

                    }

                }

            }
        })

}
