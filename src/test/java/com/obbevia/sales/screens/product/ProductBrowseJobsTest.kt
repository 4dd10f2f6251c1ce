/*
 * Exercises a signed-in customer's product screens against the stub server. It covers category
 * browsing with sort, filter and reset, search, the swipeable product pages and their sharing, the
 * details page with its price breakup and links, and the wishlist and cart. Each test starts
 * through startAsCustomer, some with a block that prepares server data first, and @After calls
 * closeApp. Order on screen is checked through node bounds, and server-side effects by polling the
 * server's JSON with the current session token. Intents the app starts are read back from
 * Robolectric's queue.
 */
@file:OptIn(ExperimentalTestApi::class)

package com.obbevia.sales.screens.product

import androidx.compose.ui.test.ExperimentalTestApi

import android.content.Intent
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import com.obbevia.sales.SessionManager
import com.obbevia.sales.screens.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Ignore
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The customer's product jobs, from the home feed of SalesDashboardActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class ProductBrowseJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun close() = closeApp()
    private val server: StubServer get() = StubServer.get()
    /**
     * Read on each use, so it is the token of the session the current test signed in with.
     */
    private val token get() = SessionManager.token

    /** Home feed -> the "Rings" category tile -> its products (newest first: Solitaire, Twist Band, Lotus). */
    private fun openRings() {
        // onFirst, since more than one clickable node can read Rings.
        compose.onAllNodes(hasText("Rings") and hasClickAction()).onFirst().performClick()
        compose.waitForText("Solitaire Ring")
    }

    /** Whether [first] comes before [second] in the grid; false while either is not shown. */
    private fun before(first: String, second: String): Boolean = runCatching {
        // Compares rows first, then columns: with both tops at 100 and lefts 10 and 200, first is
        // before second. A missing node throws, and runCatching turns that into false so waitUntil
        // keeps polling.
        val a = compose.bounds(first)
        val b = compose.bounds(second)
        a.top < b.top || (a.top == b.top && a.left < b.left)
    }.getOrDefault(false)

    /**
     * Each call takes the next launched intent off Robolectric's queue.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun browseACategorySortItThenFilterAndReset() {
        compose.startAsCustomer()
        openRings()
        compose.onNodeWithContentDescription("Sort").performClick()
        compose.onNodeWithText("Price Low to High").performClick()
        // Polls until the reordered grid puts Twist Band above or left of Solitaire.
        compose.waitUntil(30_000) { before("Twist Band Ring", "Solitaire Ring") }

        compose.onNodeWithContentDescription("Filter").performClick()
        compose.onNodeWithText("Weight").performClick()
        // A lower weight bound of 3 removes Solitaire Ring and keeps Lotus Ring.
        compose.onNode(hasText("From") and hasSetTextAction()).performTextInput("3")
        compose.onNodeWithText("Apply").performClick()
        compose.waitUntilDoesNotExist(hasText("Solitaire Ring"), 30_000)
        compose.waitForText("Lotus Ring")

        // Reset goes back to the category the screen was opened for; all products would start
        // with the newest one, Stud Earrings.
        compose.onNodeWithContentDescription("Reset Filters").performClick()
        compose.waitForText("Solitaire Ring")
        compose.onNodeWithText("Stud Earrings").assertDoesNotExist()
    }

    @Test
    fun searchSuggestionsThenResults() {
        compose.startAsCustomer()
        compose.onNode(hasText("Search") and hasClickAction()).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("bang")
        compose.waitForText("Kada Bangle")
        // Typing bang gives suggestions; the Bangles suggestion opens the results, whose Add to
        // Cart buttons mark them as loaded.
        compose.onNodeWithText("Bangles").performClick()
        compose.waitForText("Add to Cart")
        compose.waitForText("Filigree Bangle")
        compose.onNodeWithText("Kada Bangle").assertExists()
        compose.onNodeWithText("Lotus Ring").assertDoesNotExist()
    }

    @Test
    fun swipeThroughTheListAndShare() {
        compose.startAsCustomer()
        openRings()
        compose.onNodeWithText("Solitaire Ring").performClick()
        compose.waitForText("ADD")
        // A left swipe on the pager moves to the next product.
        compose.onNode(hasScrollAction()).performTouchInput { swipeLeft() }
        // Both conditions are checked, so the swipe has settled on one page before sharing.
        compose.waitUntil(30_000) { compose.shows("Twist Band Ring") && !compose.shows("Solitaire Ring") }
        compose.onNodeWithContentDescription("Share").performClick()
        val share = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Twist Band Ring is product 2, and its link is the shared text.
        assertEquals("https://www.shop.example/p/2", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun detailsFromTheSwipePage() {
        compose.startAsCustomer()
        openRings()
        compose.onNodeWithText("Solitaire Ring").performClick()
        compose.waitForText("Details")
        compose.onNodeWithText("Details").performClick()
        compose.waitForText("View Price Breakup")
    }

    @Test
    fun detailsPriceBreakupZoomShareAndWhatsApp() {
        // The scenario is kept for the back presses below.
        val scenario = compose.startAsCustomer()
        // The first product of the home feed's Top Trending rail.
        compose.onAllNodesWithText("Peacock Necklace").onFirst().performClick()
        compose.waitForText("View Price Breakup")
        compose.onNodeWithText("Net weight").assertExists()

        compose.onNodeWithText("View Price Breakup").performClick()
        compose.waitForText("₹153000")
        compose.onNodeWithText("₹27000").assertExists()
        // Back closes the breakup; the wait confirms its amounts are gone.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntilDoesNotExist(hasText("₹153000"), 30_000)

        // The first clickable node so described opens a view in which View Price Breakup is gone
        // until back is pressed.
        compose.onAllNodes(hasContentDescription("") and hasClickAction()).onFirst().performClick()
        compose.waitUntilDoesNotExist(hasText("View Price Breakup"), 30_000)
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("View Price Breakup")

        compose.onNodeWithContentDescription("Share").performClick()
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().action)
        compose.onNodeWithContentDescription("WhatsApp").performClick()
        val chat = nextStarted()
        // WhatsApp opens as a view intent whose data names the shop's domain.
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertTrue(chat.dataString!!, chat.dataString!!.contains("shop.example"))
    }

    @Test
    fun wishlistAddViewAndRemove() {
        compose.startAsCustomer()
        openRings()
        // The first card's heart: Solitaire Ring, p_id 3.
        compose.onAllNodesWithContentDescription("Icon").onFirst().performClick()
        // Polls the server's wishlist until product 3 is on it.
        compose.waitFor { server.getJson(token, "customer-app/get_wishlist").contains("\"p_id\":\"3\"") }
        compose.onNodeWithContentDescription("Wishlist").performClick()
        compose.waitForText("Move to Cart")
        compose.onNodeWithText("Solitaire Ring").assertExists()
        // On the wishlist screen the first Icon node removes the ring again.
        compose.onAllNodesWithContentDescription("Icon").onFirst().performClick()
        compose.waitFor { !server.getJson(token, "customer-app/get_wishlist").contains("\"p_id\":\"3\"") }
    }

    @Test
    fun addToCartWithAPurityThenMoveToCartFromTheWishlist() {
        // The block puts product 2, Twist Band Ring, on the wishlist so there is an item to move.
        compose.startAsCustomer { post(it, "customer-app/add_to_wishlist", "p_id" to "2") }
        openRings()
        // The first Add to Cart is Solitaire Ring's, the newest ring; the purity sheet follows.
        compose.onAllNodesWithText("Add to Cart").onFirst().performClick()
        compose.waitForText("Purity")
        compose.onNodeWithText("18K").performClick()
        compose.onNodeWithText("Add to cart").performClick()
        // The cart on the server must carry the picked purity.
        compose.waitFor { server.getJson(token, "customer-app/get_cart1").contains("\"cc_purity\":\"18K\"") }

        compose.onNodeWithContentDescription("Wishlist").performClick()
        compose.waitForText("Move to Cart")
        compose.onNodeWithText("Move to Cart").performClick()
        compose.waitForText("Move to cart")
        // Confirms the move in the sheet with the lower-case label.
        compose.onNodeWithText("Move to cart").performClick()
        // An empty data array means the item has left the wishlist.
        compose.waitFor { server.getJson(token, "customer-app/get_wishlist").contains("\"data\":[]") }
        assertTrue(server.getJson(token, "customer-app/get_cart1").contains("Twist Band Ring"))
    }

    @Test
    fun recentlyViewedFromTheHomeRail() {
        // Fetching product 7's details first puts it among the recently viewed products.
        compose.startAsCustomer { getJson(it, "customer-products/get_product_details?p_id=7") }
        // Scrolls the feed's own scroller, the one holding Top Trending, until the rail is
        // composed.
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Top Trending", substring = true)))
            .performScrollToNode(hasText("Recently Viewed"))
        // Picks the View all whose centre lies within 40 pixels of the rail title's bounds. With
        // the title at 1000 to 1050, a centre at 1025 matches, so the rail order does not matter.
        val rail = compose.bounds("Recently Viewed")
        val viewAll = compose.onAllNodesWithText("View all").fetchSemanticsNodes()
            .indexOfFirst { it.boundsInRoot.center.y in rail.top - 40f..rail.bottom + 40f }
        compose.onAllNodesWithText("View all")[viewAll].performClick()
        compose.waitForText("Recently viewed")
        compose.waitForText("Jhumka Earrings")
    }
}
