/*
 * Runs the sales dashboard flows through StaffJobs, given the role "sales" and the clickable "All
 * Orders" tile, which provides start, compose and confirm. Each test calls start, then checks tile
 * counts or opens a list from the dashboard. The expected seed data is one pending order #CO1, one
 * repair assigned to a karigar, and two customers, Asha Rao and Meena Iyer. tile is the main
 * matcher: it ties a title to its count, so a count that is wrong or not yet loaded makes the wait
 * or assertion fail.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import com.obbevia.sales.screens.karigar.StaffJobs
import org.junit.Test

/** The sales dashboard and what it opens, from the app's start as a sales person. */
@OptIn(ExperimentalTestApi::class)
class SalesJobsTest : StaffJobs("sales", hasText("All Orders") and hasClickAction()) {
    /**
     * One node must carry both texts and a click action, so tile("Pending", "1") matches the
     * Pending tile only while it shows 1; "Pending" shows 1 for orders and 0 for repairs.
     */
    private fun tile(title: String, count: String) = hasText(title) and hasText(count) and hasClickAction()

    /** Order counts by status, then the repairs' counts. */
    @Test
    fun dashboardCountsOrdersThenRepairs() {
        // All Orders 1, Pending 1 and Accepted 0 hold for the single pending seed order.
        start()
        compose.onNode(tile("All Orders", "1")).assertExists()
        compose.onNode(tile("Pending", "1")).assertExists()
        compose.onNode(tile("Accepted", "0")).assertExists()
        // Switching to Repairs replaces the counts: All Repairs 1, Assigned to Karigar 1, Pending
        // 0.
        compose.onNodeWithText("Repairs").performClick()
        compose.waitUntilExactlyOneExists(tile("All Repairs", "1"), 30_000)
        compose.onNode(tile("Assigned to Karigar", "1")).assertExists()
        compose.onNode(tile("Pending", "0")).assertExists()
    }

    /** The pending orders, one checked and deleted. */
    @Test
    fun pendingOrdersMultiDelete() {
        // Opening the Pending tile lists only #CO1.
        start()
        compose.onNode(tile("Pending", "1")).performClick()
        compose.waitUntilExactlyOneExists(hasText("#CO1"), 30_000)
        compose.onNodeWithText("Select").performClick()
        // Select mode shows a checkbox per row; onNode needs exactly one, which proves the list
        // has one row.
        compose.onNode(isToggleable()).performClick()
        compose.onNode(hasContentDescription("Delete")).performClick()
        // Deleting the only order leaves the empty-list message.
        confirm("Delete")
        compose.waitUntilExactlyOneExists(hasText("Unfortunately, there is no data Found"), 30_000)
    }

    /** An order's status changed to accepted, then the order deleted. */
    @Test
    fun orderDetailChangeStatusAndDelete() {
        // The order's status is a clickable "Pending" control; choosing "Accepted" must leave
        // exactly one clickable "Accepted", which shows the change took, before the order is
        // deleted.
        start()
        compose.onNode(tile("All Orders", "1")).performClick()
        compose.waitUntilExactlyOneExists(hasText("#CO1"), 30_000)
        compose.onNodeWithText("#CO1").performClick()
        compose.waitUntilExactlyOneExists(hasText("Order No #CO1"), 30_000)
        compose.waitUntilExactlyOneExists(hasText("Pending") and hasClickAction(), 30_000)
        compose.onNode(hasText("Pending") and hasClickAction()).performClick()
        compose.waitUntilAtLeastOneExists(hasText("Accepted") and hasClickAction(), 30_000)
        compose.onNode(hasText("Accepted") and hasClickAction()).performClick()
        compose.waitUntilExactlyOneExists(hasText("Accepted") and hasClickAction(), 30_000)
        compose.onNode(hasContentDescription("Delete")).performClick()
        confirm("Delete")
        compose.waitUntilExactlyOneExists(hasText("Unfortunately, there is no data Found"), 30_000)
    }

    /** The sales team, then one person's dashboard. */
    @Test
    fun salesTeamToAPersonsDashboard() {
        // The team lists both people; after a tap, Vikram Shah's own dashboard shows his name once
        // and an All Orders count of 0.
        start()
        compose.onNodeWithText("Sales Team").performClick()
        compose.waitUntilExactlyOneExists(hasText("Vikram Shah"), 30_000)
        compose.onNodeWithText("Sunil Sales").assertExists()
        compose.onNodeWithText("Vikram Shah").performClick()
        compose.waitUntilExactlyOneExists(hasText("Vikram Shah"), 30_000)
        compose.waitUntilExactlyOneExists(tile("All Orders", "0"), 30_000)
    }

    /** The customers, searched, then a customer's dashboard. */
    @Test
    fun customersSearchToACustomersDashboard() {
        // Typing "Meena" must drop Asha Rao from the list before Meena Iyer is opened; her
        // dashboard shows 0 orders.
        start()
        compose.onNodeWithText("Customers").performClick()
        compose.waitUntilExactlyOneExists(hasText("Meena Iyer"), 30_000)
        compose.onNodeWithText("Asha Rao").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("Meena")
        compose.waitUntilDoesNotExist(hasText("Asha Rao"), 30_000)
        compose.waitUntilExactlyOneExists(hasText("Meena Iyer") and hasClickAction(), 30_000)
        compose.onNode(hasText("Meena Iyer") and hasClickAction()).performClick()
        compose.waitUntilExactlyOneExists(tile("All Orders", "0"), 30_000)
    }

    /** A new repair for a customer added from the form, with a product from the options, whose sheet also offers to add one. */
    @Test
    fun createARepairForANewCustomer() {
        // The first spinner chooses the customer; its sheet offers "Add customer", whose Name and
        // Mobile fields are found by their label text.
        start()
        compose.onNodeWithText("Repairs").performClick()
        compose.waitUntilExactlyOneExists(hasText("Add New Repair Item"), 30_000)
        compose.onNodeWithText("Add New Repair Item").performClick()
        compose.waitUntilExactlyOneExists(hasText("SUBMIT"), 30_000)
        compose.onAllNodesWithContentDescription("list")[0].performClick()
        compose.waitUntilExactlyOneExists(hasText("Add customer") and hasClickAction(), 30_000)
        compose.onNode(hasText("Add customer") and hasClickAction()).performClick()
        compose.onNode(hasSetTextAction() and hasText("Name")).performTextInput("Nila Das")
        compose.onNode(hasSetTextAction() and hasText("Mobile")).performTextInput("9000000077")
        compose.onNode(hasText("Save") and hasClickAction()).performClick()
        // The Save button going away shows that the new customer was saved and the sheet closed.
        compose.waitUntilDoesNotExist(hasText("Save") and hasClickAction(), 30_000)
        // The second spinner lists the products; the sheet must also offer "add", and the last
        // "Ring" match is chosen.
        compose.onAllNodesWithContentDescription("list")[1].performClick()
        compose.waitUntilAtLeastOneExists(hasText("Ring") and hasClickAction(), 30_000)
        compose.onNode(hasText("add") and hasClickAction()).assertExists()
        compose.onAllNodes(hasText("Ring") and hasClickAction()).onLast().performClick()
        compose.onNodeWithText("SUBMIT").performScrollTo().performClick()
        // After SUBMIT, the repairs count rises from 1 to 2.
        compose.waitUntilExactlyOneExists(tile("All Repairs", "2"), 30_000)
    }
}
