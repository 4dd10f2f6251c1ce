/*
 * Checks the customer's home feed in SalesDashboardActivity. Before each test, the customer is
 * signed in, the activity launched, and the test waits for the Top Trending rail; the activity is
 * closed afterwards. One test dismisses the delayed offer popup, sees rates and rails, and opens
 * the Saving Plans tile. Another opens a rail's View all list, and a third opens the drawer to
 * show the categories.
 */
package com.obbevia.sales.screens.home

import androidx.compose.ui.test.ExperimentalTestApi
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.obbevia.sales.SalesDashboardActivity
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The customer's home dashboard from SalesDashboardActivity (a tall screen, so the whole feed is laid out). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class HomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var app: ActivityScenario<SalesDashboardActivity>

    @Before
    fun start() {
        signInCustomer()
        app = ActivityScenario.launch(SalesDashboardActivity::class.java)
        // Top Trending marks that the feed has loaded.
        compose.waitUntilExactlyOneExists(hasText("Top Trending"), 30_000)
    }

    @After
    fun close() = app.close()

    @Test
    fun feedShowsPopupRatesRailsAndTilesAndATileOpensItsScreen() {
        // The offer popup opens two seconds after the feed has loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The popup's close button carries this description; the wait gives the popup time to
        // compose after the looper advance.
        compose.waitUntilExactlyOneExists(hasContentDescription("Close Sign Out Dialog"), 30_000)
        compose.onNodeWithContentDescription("Close Sign Out Dialog").performClick()
        // Waits until the popup is gone so later clicks reach the feed.
        compose.waitUntilDoesNotExist(hasContentDescription("Close Sign Out Dialog"), 30_000)

        // A text containing /gm shows that the rates have loaded.
        compose.waitUntilAtLeastOneExists(hasText("/gm", substring = true), 30_000)
        compose.onNodeWithText("New Arrival").assertExists()
        compose.onNodeWithText("Saving Plans").performClick()
        compose.waitUntilExactlyOneExists(hasText("Active A/C"), 30_000)
    }

    @Test
    fun specialSelectionViewAllListsTheRailsProducts() {
        // Silver Anklet is on the Special Selection rail alone.
        compose.waitUntilExactlyOneExists(hasText("Silver Anklet"), 30_000)
        // Index 2 is the third View all in tree order, which is the Special Selection rail's as
        // the feed is laid out; a change in rail order moves it.
        compose.onAllNodesWithText("View all")[2].performClick()
        compose.waitUntilDoesNotExist(hasText("Top Trending"), 30_000)
        compose.waitUntilExactlyOneExists(hasText("Silver Anklet"), 30_000)
    }

    @Test
    fun drawerListsTheCategories() {
        compose.waitUntilExactlyOneExists(hasText("Gold"), 30_000)
        // Gold is composed in the closed drawer but is not on screen until the menu opens it.
        compose.onNodeWithText("Gold").assertIsNotDisplayed()
        compose.onNodeWithContentDescription("Menu Icon").performClick()
        compose.onNodeWithText("Gold").assertIsDisplayed()
        compose.onNodeWithText("Silver").assertIsDisplayed()
    }
}
