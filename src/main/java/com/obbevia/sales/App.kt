/*
 * Sets up the app's root UI: it registers the shared image loader, shows a connectivity banner,
 * and hosts a bottom-sheet-capable navigator. The navigator's start screen comes from getScreen,
 * which reads the session token and login type from SessionManager. With no token the user sees
 * login. Otherwise the login's c_type picks the dashboard, and home is the fallback.
 */
package com.obbevia.sales

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import coil3.compose.setSingletonImageLoaderFactory
import com.obbevia.sales.components.NoInternetBanner
import com.obbevia.sales.components.getAsyncImageLoader
import com.obbevia.sales.screens.auth.LoginScreen
import com.obbevia.sales.screens.home.HomeScreen
import com.obbevia.sales.screens.karigar.KarigarDashboardScreen
import com.obbevia.sales.screens.salesCustomOrder.SalesDashboardScreen

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun App() {
    // Registers the singleton image loader factory at the root, so image composables on every
    // screen use the loader from getAsyncImageLoader.
    setSingletonImageLoaderFactory { context ->
        getAsyncImageLoader(context)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner is placed above the navigator in the Column, so it stays in view whatever
        // screen is showing.
        NoInternetBanner()
        BottomSheetNavigator(
            sheetShape = MaterialTheme.shapes.medium,
            sheetBackgroundColor = BottomSheetDefaults.ContainerColor
        ) {
            // The start screen is whatever getScreen returns from the session state when this is
            // composed.
            Navigator(getScreen()) { navigator ->
                CurrentScreen()
            }
        }
    }

}

fun getScreen(): Screen {

    return when {
        // An empty token means no session, so login comes first whatever loginInfo holds.
        SessionManager.token.isEmpty() -> LoginScreen()
        else -> {
            val login = SessionManager.loginInfo
            when {
                // A token without stored login info falls back to HomeScreen rather than failing.
                login == null -> HomeScreen()
                login.c_type == "2" -> KarigarDashboardScreen()
                // For example, c_type "3" or "4" opens the sales dashboard, while "1", or any
                // value not matched above, reaches HomeScreen.
                login.c_type == "3" || login.c_type == "4" -> SalesDashboardScreen("Sales Dashboard", "", false, false)
                else -> HomeScreen()
            }
        }
    }

}

/**
 * The start screen for the session as it is now (see getScreen), e.g. after a login.
 */
@get:JvmName("startScreen")
val screen: Screen get() = getScreen()
