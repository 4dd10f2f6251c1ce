package com.obbevia.sales.screens.advancePayment

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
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

class AdvancePaymentScreenTest : FinanceScreens() {
    /** An amount above the minimum pays, shows its success and adds to the balance. */
    @Test
    fun payAnAdvanceAndSeeTheBalance() {
        openAsCustomer("Advance Payment")
        // The reset server starts the balance at ₹0.00, so this text also shows that the screen
        // has loaded.
        compose.waitForText("\u20b90.00")
        val amount = compose.onAllNodes(hasSetTextAction()).onFirst()
        val pay = compose.onNodeWithText("Proceed to pay")
        amount.performTextInput("100")
        // 100 leaves the button disabled and 500 enables it, so the minimum lies above 100 and at
        // most 500.
        pay.assertIsNotEnabled()
        amount.performTextReplacement("500")
        pay.assertIsEnabled()
        Checkout.answerPaid = true
        pay.performScrollTo().performClick()
        FinanceTest.payNewestOrder()
        // The success page shows the amount with a space after the rupee sign. The dashboard
        // balance awaited below has none, so the two waits match different texts.
        compose.waitForText("\u20b9 500.00")
        compose.onNodeWithText("Go back to dashboard").performScrollTo().performClick()
        compose.waitForText("\u20b9500.00")
    }

    /** A paid advance lists among the transactions, opens its details and prints its receipt. */
    @Test
    fun transactionDetailsPrintTheReceipt() {
        FinanceTest.startAsCustomer()
        // The paid 700 order exists before the tile opens, so the transactions list has exactly
        // one entry to show.
        FinanceTest.paidOrder("amount" to "700", "type" to "4")
        compose.openTile("Advance Payment")
        compose.waitForText("Transactions")
        compose.onNodeWithText("Transactions").performScrollTo().performClick()
        compose.waitForText("\u20b9 700.00")
        compose.onNodeWithText("\u20b9 700.00").performScrollTo().performClick()
        compose.waitForText("Download Receipt Voucher")
        compose.onNodeWithText("Download Receipt Voucher").performScrollTo().performClick()
        compose.waitFor { ReceiptWebView.loaded.isNotEmpty() }
        // The receipt HTML handed to the last loaded WebView must name receipt RC1.
        assertTrue(ReceiptWebView.loaded.last().lastLoadDataWithBaseURL.data.contains("Receipt RC1"))
    }

    /** A load that starts while one is under way (Clear or Filter tapped meanwhile) replaces it: each transaction lists once. */
    @Test
    fun overlappingLoadsListEachTransactionOnce() {
        FinanceTest.startAsCustomer()
        FinanceTest.paidOrder("amount" to "700", "type" to "4")
        val model = AdvancePaymentTransactionsScreenModel()
        // Both calls run back to back on the UI thread, so the second load starts before the first
        // can finish.
        compose.runOnUiThread { repeat(2) { model.getTransactions(AdvancePaymentTransactionFilter()) } }
        compose.waitFor { model.transactions.isNotEmpty() }
        // After the list first fills, the looper keeps idling for a second so that a duplicate
        // append would have time to land. The one expected entry is the single paid order.
        val end = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < end) compose.waitForIdle()
        assertEquals(1, model.transactions.size)
    }
}
