/*
 * Builds the home screen as a Voyager screen that places the home content inside a modal
 * navigation drawer, with SideNavigationView as the drawer sheet. Content creates the screen
 * models, collects the home model's index data as state and passes it down to HomeScreenContent
 * with the tab lists, selected tab, drawer state and coroutine scope. HomeScreenContent reports
 * tab changes back through onTabSelected, which updates the saved selectedTab.
 */
package com.obbevia.sales.screens.home

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.core.model.rememberNavigatorScreenModel
import com.obbevia.sales.AppScreenModel
import com.obbevia.sales.SessionManager
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_chat_c_checked
import com.obbevia.sales.resources.ic_home_account_c
import com.obbevia.sales.resources.ic_home_c_checked
import com.obbevia.sales.resources.ic_search_c_checked

class HomeScreen : Screen {

    @Composable
    override fun Content() {

        val navigator = LocalNavigator.currentOrThrow

        // Scoped to this screen, so the same model survives recomposition.
        val homeModel: HomeScreenModel = rememberScreenModel {
            HomeScreenModel()
        }

        // Scoped to the navigator rather than the screen, so other screens on the same navigator
        // that ask for this type get the same instance.
        val contactUsModel: ContactUsScreenModel = navigator.rememberNavigatorScreenModel {
            ContactUsScreenModel()
        }

        // Titles and icons are matched by position, so both lists must keep the same length and
        // order.
        val titles = listOf("Home", "Search", "Chat", "Account")
        val icons = listOf(
            Res.drawable.ic_home_c_checked,
            Res.drawable.ic_search_c_checked,
            Res.drawable.ic_chat_c_checked,
            Res.drawable.ic_home_account_c,
        )

        // Starts on tab 0 and is saved, so the choice survives configuration changes.
        var selectedTab by rememberSaveable { mutableIntStateOf(0) }
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        // Passed down with drawerState, whose open and close are suspend functions and need a
        // coroutine to run.
        val scope = rememberCoroutineScope()
        // Each new value from the index data state recomposes the content.
        val screenData by homeModel.getIndexDataState().collectAsState()

        val appModel: AppScreenModel = navigator.rememberNavigatorScreenModel { AppScreenModel() }
        // Guests are locked out only when the company settings enable the lock
        var cwdLocked by rememberSaveable {
            // Logged-in users are never locked. For a guest, a missing settings object, switches
            // or flag falls back to "", so only an exact "1" locks. The initializer runs once, so
            // a later login does not recompute it.
            mutableStateOf(if (!SessionManager.isLoggedIn()) (SessionManager.appSettings?.switches?.cwd_has_lock ?: "") == "1" else false)
        }

        // Starts closed.
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                ModalDrawerSheet(
                    drawerShape = RectangleShape,
                    drawerContainerColor = Color.White
                ) {
                    SideNavigationView(homeModel)
                }
            },
            content = {
                HomeScreenContent(
                    titles = titles,
                    selectedTab = selectedTab,
                    icons = icons,
                    homeModel = homeModel,
                    onTabSelected = { selectedTab = it },
                    navigator = navigator,
                    scope = scope,
                    drawerState = drawerState,
                    contactUsModel = contactUsModel,
                    cwdLocked = cwdLocked,
                    screenData = screenData
                )
            }
        )
    }
}
