/*
 * Drives a customer through the custom-order screens of SalesDashboardActivity. It opens the home
 * tile and cancels order #CO1 from its detail page. It then goes back and submits a new order,
 * which must come back as #CO3 while #CO1 stays listed. The stub server is reset and the
 * customer's session stored before launch, so the order numbers come from fresh server data. Each
 * step waits up to 30 seconds for the text that marks the next screen before acting on it.
 */
package com.obbevia.sales.screens.customOrder

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.obbevia.sales.SalesDashboardActivity
import com.obbevia.sales.screens.home.signInCustomer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The customer's custom orders from the home tile: detail, cancel, and a new order from the shop's own options. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class CustomOrdersJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Kept so close() can end the activity even when an assertion or wait fails mid-test.
     */
    private var scenario: ActivityScenario<SalesDashboardActivity>? = null

    @After
    fun close() { scenario?.close() }

    @Test
    fun cancelAnOrderThenCreateOne() {
        StubServer.get().reset()
        signInCustomer()
        val app = ActivityScenario.launch(SalesDashboardActivity::class.java).also { scenario = it }
        compose.waitUntilAtLeastOneExists(hasText("Custom Order") and hasClickAction(), 30_000)
        // onNode needs exactly one match; the click action keeps out other nodes showing the same
        // words.
        compose.onNode(hasText("Custom Order") and hasClickAction()).performClick()
        compose.waitUntilExactlyOneExists(hasText("#CO1"), 30_000)
        compose.onNodeWithText("#CO1").performClick()
        compose.waitUntilExactlyOneExists(hasText("Cancel Order"), 30_000)
        // Scrolled into view first, since the button can sit below the detail page's fold.
        compose.onNodeWithText("Cancel Order").performScrollTo().performClick()
        // Limited to the dialog so the confirm button is clicked, not other text.
        compose.onNode(hasText("Yes, Cancel") and hasAnyAncestor(isDialog())).performClick()
        compose.waitUntilExactlyOneExists(hasText("Cancelled"), 30_000)
        compose.onNodeWithText("Cancel Order").assertDoesNotExist()

        // Back is pressed on the activity's own thread, returning from the detail page to the
        // order list.
        app.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntilExactlyOneExists(hasText("+ New"), 30_000)
        compose.onNodeWithText("+ New").performClick()
        compose.waitUntilExactlyOneExists(hasText("SUBMIT"), 30_000)
        compose.onAllNodesWithContentDescription("list")[0].performClick()
        compose.waitUntilAtLeastOneExists(hasText("Chain") and hasClickAction(), 30_000)
        compose.onNode(hasText("add") and hasClickAction()).assertDoesNotExist() // shop-wide options are the sales team's
        // Several clickable nodes can read Chain; onLast takes the last in tree order, where
        // onNode would fail on more than one.
        compose.onAllNodes(hasText("Chain") and hasClickAction()).onLast().performClick()
        compose.onNodeWithText("SUBMIT").performScrollTo().performClick()
        compose.waitUntilExactlyOneExists(hasText("#CO3"), 30_000)
        compose.onNodeWithText("#CO1").assertExists()
    }
}
