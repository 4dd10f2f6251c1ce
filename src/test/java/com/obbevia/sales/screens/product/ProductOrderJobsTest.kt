@file:OptIn(ExperimentalTestApi::class)

package com.obbevia.sales.screens.product

import androidx.compose.ui.test.ExperimentalTestApi

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.obbevia.sales.SessionManager
import com.obbevia.sales.screens.waitFor
import com.obbevia.sales.screens.ReceiptWebView
import com.razorpay.Checkout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Cart, checkout, orders and notifications, from the home feed of SalesDashboardActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class ProductOrderJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun close() {
        closeApp()
        Checkout.answerPaid = false
    }
    private val server: StubServer get() = StubServer.get()
    private val token get() = SessionManager.token
    private fun cart() = server.getJson(token, "customer-app/get_cart1")

    /** An icon button without a label or description: the cart line's delete button. */
    private val unlabelledButton = SemanticsMatcher("unlabelled button") {
        it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button &&
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
    }

    private fun openCart() {
        compose.onNodeWithContentDescription("Shopping Cart Icon").performClick()
        compose.waitForText("Continue")
    }


    @Test
    fun cartQuantityNoteMoveToWishlistAndRemove() {
        compose.startAsCustomer {
            post(it, "customer-app/add_to_cart", "p_id" to "1", "count" to "1")
            post(it, "customer-app/add_to_cart", "p_id" to "2", "count" to "1")
        }
        openCart()
        compose.onAllNodesWithContentDescription("plus").onFirst().performClick()
        // The stepper reports a count once it has been still for half a second.
        compose.mainClock.advanceTimeBy(600)
        // The cart reloads after the update: net weight 2 x 4.2 g + 3.1 g.
        compose.waitForText("11.500 g")
        assertTrue(cart().contains("\"cc_count\":\"2\""))

        compose.onAllNodesWithText("Customize").onFirst().performClick()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Engrave A")
        compose.onNodeWithText("Done!").performClick()
        compose.waitFor { cart().contains("Engrave A") }

        // The note's reload hides the lines for a moment: click once they show.
        compose.waitUntil(30_000) { runCatching { compose.onAllNodesWithText("Move to Wishlist").onFirst().performClick() }.isSuccess }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Move to Wishlist").fetchSemanticsNodes().size == 1 }
        assertTrue(server.getJson(token, "customer-app/get_wishlist").contains("cw_id"))

        compose.onNode(unlabelledButton).performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitForText("Unfortunately, there is no data Found")
        assertTrue(cart().contains("\"data\":[]"))
    }

    @Test
    fun checkoutPaysThroughTheGatewayAndShowsTheOrder() {
        compose.startAsCustomer { post(it, "customer-app/add_to_cart", "p_id" to "1", "count" to "1") }
        Checkout.answerPaid = true
        openCart()
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Place Order")
        compose.onNodeWithText("Place Order").performClick()
        compose.waitForText("Doorstep Delivery")
        compose.onNodeWithText("Doorstep Delivery").performClick()
        compose.onNodeWithText("Place Order").performClick()
        compose.waitForText("Order Success")
        compose.waitForText("order_stub_1")
        // The gateway's callback to the shop makes the order from the paid cart.
        assertTrue(server.paid("order_stub_1"))
        assertTrue(server.getJson(token, "customer-app/get_my_orders").contains("Lotus Ring"))
    }

    @Test
    fun withoutOnlinePaymentThePlacedOrderShowsItsNumber() {
        compose.startAsCustomer { post(it, "customer-app/add_to_cart", "p_id" to "2", "count" to "2") }
        compose.waitUntil(30_000) { SessionManager.appSettings != null }
        SessionManager.appSettings = SessionManager.appSettings!!.let {
            it.copy(switches = it.switches.copy(cwd_address = "0", cwd_online_pay = "0"))
        }
        openCart()
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Order Success")
        val orders = server.getJson(token, "customer-app/get_my_orders")
        val id = Regex("\"co_order_id\":\"(\\w+)\"").find(orders)!!.groupValues[1]
        compose.onNodeWithText(id).assertExists()
        assertTrue(cart().contains("\"data\":[]"))
    }

    @Test
    fun checkoutOpensTheAddAddressForm() {
        compose.startAsCustomer { post(it, "customer-app/add_to_cart", "p_id" to "1", "count" to "1") }
        openCart()
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Add address")
        compose.onNodeWithText("Add address").performClick()
        compose.waitForText("Pincode")
    }

    // Robolectric measures a dialog window first at the 320dp preferred dialog width, then at its wider
    // window frame: the reason field gets two widths in every traversal and never settles
    // (a fault of Robolectric's). At 320dp wide there is one width.
    @Test
    @Config(qualifiers = "w320dp-h1500dp")
    fun myOrdersDetailsAndCancelAnItem() {
        val orderId = openNewOrder()
        // The shop dispatches the item while its page is open: the refused request shows the server's message.
        setItemStatus(orderId, "dispatched")
        compose.onNodeWithText("Cancel").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Too late")
        compose.onNodeWithText("Submit").performClick()
        compose.waitForText("This item can no longer be cancelled")
        compose.waitUntilDoesNotExist(hasText("This item can no longer be cancelled"), 30_000)
        setItemStatus(orderId, "pending")
        askOnTheItem("Cancel", "Ordered by mistake", orderId)
    }

    @Test
    @Config(qualifiers = "w320dp-h1500dp", shadows = [ReceiptWebView::class])
    fun returnADeliveredItemAndDownloadTheInvoice() {
        val orderId = openNewOrder(delivered = true)
        // An open return request shows under the same status as an open cancel request.
        askOnTheItem("Return", "Wrong size", orderId)

        compose.onNodeWithText("Download Invoice").performScrollTo().performClick()
        compose.waitFor { ReceiptWebView.loaded.isNotEmpty() }
        assertTrue(ReceiptWebView.loaded.last().lastLoadDataWithBaseURL.data.contains("Invoice for order $orderId"))
    }

    /** Places an order for the earrings (delivered, if asked) and opens it from Account -> Orders. */
    private fun openNewOrder(delivered: Boolean = false): String {
        var orderId = ""
        compose.startAsCustomer {
            post(it, "customer-app/add_to_cart", "p_id" to "7", "count" to "1")
            orderId = Regex("\"order_id\":\"(\\w+)\"").find(post(it, "customer-app/place_order"))!!.groupValues[1]
        }
        // The shop delivers the item; only a delivered item can be returned.
        if (delivered) setItemStatus(orderId, "delivered")
        compose.onNode(hasText("Account") and hasClickAction()).performClick()
        compose.onNode(hasText("Orders") and hasClickAction()).performClick()
        compose.waitForText("Order #$orderId")
        compose.onNodeWithText("Order #$orderId").performClick()
        compose.waitForText("Jhumka Earrings")
        return orderId
    }

    private fun setItemStatus(orderId: String, status: String) = server.edit { db -> db.getAsJsonArray("order_items").map { i -> i.asJsonObject }
        .filter { i -> i["coi_order_id"].asString == orderId }.forEach { i -> i.addProperty("coi_status", status) } }

    /** Asks through the item's [button] with a [reason]: the item then shows an open request, and the server has the reason. */
    private fun askOnTheItem(button: String, reason: String, orderId: String) {
        compose.waitForText(button)
        compose.onNodeWithText(button).performClick()
        compose.onNode(hasSetTextAction()).performTextInput(reason)
        compose.onNodeWithText("Submit").performClick()
        // Waiting on the screen (not on the server alone) also runs the main looper the request resumes on.
        compose.waitForText("Cancel Requested")
        compose.onNodeWithText(button).assertDoesNotExist()
        assertTrue(server.getJson(token, "customer-app/get_my_order_details?order_id=$orderId").contains(reason))
    }

    @Test
    fun notificationsFromTheTopBar() {
        compose.startAsCustomer()
        compose.onNodeWithContentDescription("Notifications Icon").performClick()
        compose.waitForText("New arrivals")
        compose.onNodeWithText("See the Lotus collection.").assertExists()
    }
}
