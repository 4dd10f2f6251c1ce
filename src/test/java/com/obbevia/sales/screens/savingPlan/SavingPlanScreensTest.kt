/*
 * UI tests for the saving plan screens. They drive the Compose tree by visible text and content
 * descriptions, then wait for each screen to react. The first four tests open the Saving Plans
 * tile as a customer and cover the account tabs, joining a plan, the KYC gate and paying with a
 * receipt. The last test sets up the payment history screen model by hand and calls its
 * handleClick directly. Checkout.answerPaid is static and read when checkout opens, so a test that
 * needs a paid order sets it just before the click that starts checkout.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.obbevia.sales.models.SavingAccountDetails
import com.obbevia.sales.models.SavingPayment
import com.obbevia.sales.models.SavingPlan
import com.obbevia.sales.models.SavingSwitchModel
import com.obbevia.sales.screens.FinanceScreens
import com.obbevia.sales.screens.FinanceTest
import com.obbevia.sales.screens.ReceiptWebView
import com.obbevia.sales.screens.openTile
import com.obbevia.sales.screens.waitFor
import com.obbevia.sales.screens.waitForText
import com.razorpay.Checkout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

class SavingPlanScreensTest : FinanceScreens() {
    /** The customer's running account is listed as active; the inactive tab has none. */
    @Test
    fun accountsActiveAndInactive() {
        openAsCustomer("Saving Plans")
        compose.waitForText("Gold Saver 2000")
        // substring = true matches any node whose text contains the account number, so the number
        // may sit inside a longer label.
        compose.onNodeWithText("GS/0001", substring = true).assertExists()
        compose.onNodeWithText("Inactive A/C").performClick()
        // This empty-state text is what the inactive tab shows when it has nothing to list.
        compose.waitForText("No closed installment found")
    }

    /** Introduction, a category's plans, then a named account that is paid for opens in the list. */
    @Test
    fun enrolInAPlan() {
        openAsCustomer("Saving Plans")
        compose.waitForText("Join a new plan")
        compose.onNodeWithText("Join a new plan").performClick()
        compose.waitForText("1. Pay each instalment by its due date.")
        compose.onNodeWithText("Continue").performClick()
        compose.waitForText("Gold Saver")
        // Each category may carry its own View plans button; the first is taken, and the next wait
        // checks that it lists Gold Saver 2000.
        compose.onAllNodesWithText("View plans").onFirst().performClick()
        compose.waitForText("Gold Saver 2000")
        compose.onNodeWithText("Join now").performClick()
        compose.waitForText("For whom you are buying")
        // The name goes into the first editable field, and the list check at the end scrolls to
        // this same name.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Ravi Rao")
        // Set before Continue because checkout reads the flag as it opens; without it the order is
        // reported cancelled.
        Checkout.answerPaid = true
        compose.onNodeWithText("Continue").performClick()
        FinanceTest.payNewestOrder()
        // Reopened from the home tile, the list holds the new account.
        compose.waitForText("Join a new plan")
        compose.onNodeWithContentDescription("backIcon").performClick()
        compose.openTile("Saving Plans")
        // Only the active tab's list: scrolling the pager to a node it does not hold turns it to the other tab.
        compose.waitUntil(30_000) {
            runCatching {
                compose.onAllNodes(hasScrollToNodeAction() and hasAnyAncestor(hasScrollToNodeAction())).onFirst()
                    .performScrollToNode(hasText("Ravi Rao"))
            }.isSuccess
        }
    }

    /** The KYC gate: from the cwd_kyc-th instalment on, a customer without KYC is sent to the KYC form. */
    @Test
    fun aLaterInstalmentNeedsKyc() {
        openAsCustomer("Saving Plans")
        compose.waitForText("Gold Saver 2000")
        compose.onNodeWithText("Gold Saver 2000").performClick()
        compose.waitForText("Pay Now")
        // Several Pay Now buttons can be listed; the first is scrolled into view so that the click
        // reaches it.
        compose.onAllNodesWithText("Pay Now").onFirst().performScrollTo().performClick()
        compose.waitForText("Update Kyc")
    }

    /** With KYC, the next instalment is paid; a paid one's details print its receipt. */
    @Test
    fun payAnInstalmentAndPrintAReceipt() {
        FinanceTest.startAsCustomer()
        // ABCDE1234F is five letters, four digits and a letter, which fits the PAN pattern
        // update_customer_kyc checks. It is posted before the tile opens.
        FinanceTest.post("customer-scheme/update_customer_kyc", "pan_no" to "ABCDE1234F")
        compose.openTile("Saving Plans")
        compose.waitForText("Gold Saver 2000")
        compose.onNodeWithText("Gold Saver 2000").performClick()
        compose.waitForText("Pay Now")
        Checkout.answerPaid = true
        compose.onAllNodesWithText("Pay Now").onFirst().performScrollTo().performClick()
        FinanceTest.payNewestOrder()
        compose.onNodeWithContentDescription("backIcon").performClick()
        compose.waitForText("Gold Saver 2000")
        compose.onNodeWithText("Gold Saver 2000").performClick()
        // Waits for the count to reach two rather than for the text, so a history with fewer
        // entries keeps the wait going.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Payment details").fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithText("Payment details").onFirst().performScrollTo().performClick()
        compose.waitForText("Download Receipt Voucher")
        compose.onNodeWithText("Download Receipt Voucher").performClick()
        compose.waitFor { ReceiptWebView.loaded.isNotEmpty() }
        // The receipt counts as printed when the last page loaded into the receipt web view has
        // this title in its HTML.
        assertTrue(ReceiptWebView.loaded.last().lastLoadDataWithBaseURL.data.contains("Saving plan receipt"))
    }

    /** Paying waits for the previous instalment, and KYC (when due) comes before that check. */
    @Test
    fun anInstalmentWaitsForThePreviousOne() {
        // Builds an instalment whose id and instalment number are both no, with a total of 2000
        // and every other field empty.
        fun payment(no: String, status: String) = SavingPayment(
            scp_gold_gram = "", scp_gold_rate = "", scp_id = no, scp_order_id = "", scp_payment_mode = "",
            scp_status = status, scp_total = "2000", scp_transaction_id = "", scp_inst_no = no, scp_receipt = "",
            scp_created = "", scp_received_by = ""
        )
        // Instalment 1 is paid, and instalments 2 and 3 are pending, so clicking the third (index
        // 2) finds the one before it unpaid.
        val payments = listOf(payment("1", "paid"), payment("2", "pending"), payment("3", "pending"))
        val plan = SavingPlan(sp_id = "1", sp_amount = "2000", sp_rate_cut = "0", sp_metal = "gold")
        val model = SavingPaymentHistoryScreenModel("1")
        model.payments.value = StoreReadResponse.Data(
            SavingPaymentHistoryResponse(SavingAccountDetails(1, plan, payments, sc_status = "1")),
            StoreReadResponseOrigin.Fetcher()
        )
        // Records which callback ran: either the message from the first lambda or "kyc" from the
        // second.
        var outcome = ""
        model.savingSwitchModel.value = SavingSwitchModel(has_kyc = "1")
        model.handleClick(payments[2], 2, { outcome = it }) { outcome = "kyc" }
        assertEquals("Previous installment is not paid", outcome)
        model.savingSwitchModel.value = SavingSwitchModel(has_kyc = "0")
        // Same click with has_kyc 0: only the KYC lambda runs, so the unpaid instalment 2 is never
        // reported.
        model.handleClick(payments[2], 2, { outcome = it }) { outcome = "kyc" }
        assertEquals("kyc", outcome)
    }
}
