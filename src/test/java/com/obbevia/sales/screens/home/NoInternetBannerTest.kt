/*
 * Launches SalesDashboardActivity with no active network and waits for the offline banner text.
 */
package com.obbevia.sales.screens.home

import androidx.compose.ui.test.ExperimentalTestApi
import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obbevia.sales.SalesDashboardActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** With no network, the banner above every screen says so. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class NoInternetBannerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun offlineShowsTheBanner() {
        // Gets the stub server before launch; no reset or sign-in is done for the banner.
        StubServer.get()
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // A null active network makes the connectivity manager report no connection; it is set
        // before launch so the activity sees it from the start.
        shadowOf(manager).setActiveNetworkInfo(null)
        // use closes the activity once the banner is found.
        ActivityScenario.launch(SalesDashboardActivity::class.java).use {
            compose.waitUntilExactlyOneExists(hasText("You're Offline..."), 30_000)
        }
    }
}
