/*
 * Shows a dashboard of order counts for the karigar role and routes taps to the matching order
 * lists. When the screen enters composition it asks its screen model to load the counts. The
 * collected state is handed to CustomStateHolderView, whose retry callback runs the same load
 * again. Once data is present, a card shows the signed-in user's name from SessionManager and
 * three count rows, each of which pushes a list screen with its own filter. The logout button
 * resets the navigation stack to the login screen.
 */
package com.obbevia.sales.screens.karigar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.core.model.rememberNavigatorScreenModel
import com.obbevia.sales.AppScreenModel
import com.obbevia.sales.SessionManager
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.LogoutButton
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.models.CustomOrderFilter
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_custom_order_c
import com.obbevia.sales.resources.ic_default_avatar_c
import com.obbevia.sales.resources.ic_my_orders_c
import com.obbevia.sales.resources.ic_repair
import com.obbevia.sales.screens.auth.LoginScreen
import org.jetbrains.compose.resources.painterResource

class KarigarDashboardScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val appScreenModel = navigator.rememberNavigatorScreenModel { AppScreenModel() }
        // rememberScreenModel ties the model to this screen's lifetime, so the loaded state
        // survives recomposition instead of being rebuilt each time Content runs.
        val screenModel = rememberScreenModel { KarigarDashboardScreenModel() }
        val state by screenModel.state.collectAsState()
        val isRefreshing = remember { mutableStateOf(false) }

        // Keying on Unit makes the load run once each time Content enters composition, not on
        // every recomposition triggered by state changes.
        LaunchedEffect(Unit) {
            screenModel.getCountData()
        }

        // The toolbar's navigation action pops this screen, returning to whatever screen pushed
        // it.
        Scaffold(topBar = {
            ToolBar(
                title = "Karigar Dashboard",
                onNavigationClick = {
                    navigator.pop()
                },
            )
        }) { padding ->
            CustomStateHolderView(
                modifier = Modifier.padding(padding),
                state = state,
                onRetry = {
                    screenModel.getCountData()
                }
            ) {
                // When the state holds no loaded result, or the result has a null data payload,
                // the content lambda returns early and draws nothing. The count rows below can
                // then read data's fields without null checks.
                val data = state.dataOrNull()?.data ?: return@CustomStateHolderView

                // verticalScroll comes before padding in the chain, so the 16dp inset sits inside
                // the scrollable area and scrolls with the content.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {

                    ShadowCard {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // Without login info the name falls back to an empty string, so the
                            // Text shows a blank line instead of failing.
                            val user = SessionManager.loginInfo
                            val name = user?.c_name ?: ""
                            Image(
                                painter = painterResource(Res.drawable.ic_default_avatar_c),
                                contentDescription = "",
                                modifier = Modifier.size(60.dp),
                            )
                            Text(
                                text = name,
                                style = MaterialTheme.typography.bodyMedium,
                            )

                            // Custom orders and repairs both push KarigarCustomOrdersScreen
                            // against the same endpoint. Only the type value tells them apart: "1"
                            // here and "2" for repairs.
                            KarigarDashboardItem(
                                image = Res.drawable.ic_custom_order_c,
                                title = "Custom Orders",
                                value = data.custom_orders,
                                onClick = {
                                    navigator.push(
                                        KarigarCustomOrdersScreen(
                                            title = "Custom Orders",
                                            filter = CustomOrderFilter(
                                                url = "karigar-app/get_custom_orders",
                                                type = "1"
                                            )
                                        )
                                    )
                                }
                            )
                            // The screen and URL are the same as the custom orders row above; only
                            // the type "2", the title and the repairs count differ.
                            KarigarDashboardItem(
                                image = Res.drawable.ic_repair,
                                title = "Repairs",
                                value = data.repairs,
                                onClick = {
                                    navigator.push(
                                        KarigarCustomOrdersScreen(
                                            title = "Repairs",
                                            filter = CustomOrderFilter(
                                                url = "karigar-app/get_custom_orders",
                                                type = "2"
                                            )
                                        )
                                    )
                                }
                            )

                            // Bulk orders use a different screen and endpoint and pass no type.
                            // The pushed screen's title is "Orders", not the row label "Bulk
                            // Orders".
                            KarigarDashboardItem(
                                image = Res.drawable.ic_my_orders_c,
                                title = "Bulk Orders",
                                value = data.app_orders,
                                onClick = {
                                    navigator.push(
                                        KarigarOrdersScreen(
                                            title = "Orders",
                                            filter = CustomOrderFilter(
                                                url = "karigar-app/get_app_orders",
                                            )
                                        )
                                    )
                                }
                            )
                        }
                    }

                    // The Column adds 16dp of spacing on each side of this 1dp spacer, so the card
                    // and the logout button end up 33dp apart.
                    Spacer(Modifier.height(1.dp))

                    LogoutButton(title = "Logout Karigar") {
                        // replaceAll removes every screen on the stack and leaves LoginScreen as
                        // the only one, so back navigation cannot return to this dashboard after
                        // logout.
                        navigator.replaceAll(LoginScreen())
                    }

                }
            }
        }
    }
}
