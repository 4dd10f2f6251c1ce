package com.obbevia.sales.screens.karigar

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.obbevia.sales.SessionManager
import org.junit.Assert.assertFalse
import org.junit.Test

/** The karigar's dashboard, custom orders and repairs, and shop-order items, from the app's start. */
@OptIn(ExperimentalTestApi::class)
class KarigarJobsTest : StaffJobs("karigar", hasText("Bulk Orders")) {
    /** One open custom order, one repair and one shop-order item are the karigar's; logout ends the session. */
    @Test
    fun dashboardCountsAndLogout() {
        start()
        compose.onNodeWithText("Kiran Karigar").assertIsDisplayed()
        compose.onNode(hasText("Custom Orders") and hasText("1")).assertExists()
        compose.onNode(hasText("Repairs") and hasText("1")).assertExists()
        compose.onNode(hasText("Bulk Orders") and hasText("1")).assertExists()
        compose.onNodeWithText("Logout Karigar").performClick()
        confirm("Logout")
        compose.waitUntilExactlyOneExists(hasText("GET OTP"), 30_000)
        assertFalse(SessionManager.isLoggedIn())
    }

    /** A repair assigned to the karigar is accepted (in progress), then dispatched. */
    @Test
    fun acceptThenDispatchARepair() {
        start()
        compose.onNode(hasText("Repairs") and hasClickAction()).performClick()
        compose.waitUntilExactlyOneExists(hasText("#RP2"), 30_000)
        compose.onNodeWithText("#RP2").performClick()
        compose.waitUntilExactlyOneExists(hasText("Order No #RP2"), 30_000)
        compose.waitUntilExactlyOneExists(hasText("Accept"), 30_000)
        compose.onNodeWithText("Accept").performClick()
        confirm("Yes, Accept")
        compose.waitUntilExactlyOneExists(hasText("In Progress"), 30_000)
        compose.onNodeWithText("Dispatch").performClick()
        confirm("Dispatch")
        compose.waitUntilExactlyOneExists(hasText("Karigar Dispatched"), 30_000)
        compose.onNodeWithText("Dispatch").assertDoesNotExist()
    }

    /** A shop-order item is selected and accepted, and the list shows its new status. */
    @Test
    fun selectAndAcceptAnItem() {
        start()
        compose.onNode(hasText("Bulk Orders") and hasClickAction()).performClick()
        compose.waitUntilExactlyOneExists(hasText("Jhumka Earrings"), 30_000)
        compose.onNodeWithText("Accept").assertDoesNotExist()
        compose.onNodeWithText("Jhumka Earrings").performClick()
        compose.onNodeWithText("Accept").performClick()
        confirm("Yes, Accept")
        compose.waitUntilExactlyOneExists(hasText("In Progress"), 30_000)
        compose.onNodeWithText("Accept").assertDoesNotExist()
    }
}
