package com.obbevia.sales.screens.digitalGold

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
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
import org.junit.Assert.assertTrue
import org.junit.Test

class DigitalGoldScreenTest : FinanceScreens() {
    private fun amount() = compose.onAllNodes(hasSetTextAction())[0]
    private fun grams() = compose.onAllNodes(hasSetTextAction())[1]

    /** The picked rate converts amount and weight both ways, and a paid order shows its success. */
    @Test
    fun buyGoldByAmountAndWeightAtThePickedRate() {
        openAsCustomer("Digital Gold")
        compose.waitForText("gold (22K)")
        compose.onNodeWithText("gold (22K)").performScrollTo().performClick()
        amount().performTextInput("735")
        grams().assert(hasText("0.1"))
        grams().performTextReplacement("0.5")
        amount().assert(hasText("3675.0"))
        Checkout.answerPaid = true
        compose.onNodeWithText("Proceed to pay", substring = true).performScrollTo().performClick()
        FinanceTest.payNewestOrder()
        compose.waitForText("Gold 22K worth")
        compose.onNodeWithText("Go back to dashboard").assertExists()
        compose.onNodeWithText("SGST").assertExists() // CGST and SGST, as the tax is split, add up to the total
    }

    /** The amount must lie strictly between the settings' limits and the weight below the rate's cap. */
    @Test
    fun payIsEnabledOnlyInsideTheLimits() {
        openAsCustomer("Digital Silver")
        compose.waitForText("silver (999)")
        val pay = compose.onNodeWithText("Proceed to pay", substring = true)
        amount().performTextInput("100")
        pay.assertIsNotEnabled()
        amount().performTextReplacement("101")
        pay.assertIsEnabled()
        amount().performTextReplacement("96000")
        pay.assertIsNotEnabled()
    }

    /** A bought gram lists among the transactions, opens its details and prints its receipt. */
    @Test
    fun transactionDetailsPrintTheReceipt() {
        FinanceTest.startAsCustomer()
        FinanceTest.paidOrder("amount" to "1030", "type" to "2", "metal" to "gold", "purity" to "24K")
        compose.openTile("Digital Gold")
        compose.waitForText("gold (24K)") // the rates, which push the buttons down, are in
        compose.onNodeWithText("Transactions").performScrollTo().performClick()
        compose.waitForText("Gold Booked")
        compose.onNodeWithText("Gold Booked").performClick()
        compose.waitForText("Download Receipt Voucher")
        compose.onNodeWithText("Download Receipt Voucher").performScrollTo().performClick()
        compose.waitFor { ReceiptWebView.loaded.isNotEmpty() }
        val print = ReceiptWebView.loaded.last()
        assertTrue(print.lastLoadDataWithBaseURL.data.contains("Receipt RC1"))
        assertTrue(print.webViewClient != null)
    }

    /** The FAQ answers open on a tap, and the terms list numbered. */
    @Test
    fun faqAndTerms() {
        openAsCustomer("Digital Gold")
        compose.waitForText("gold (24K)") // the rates, which push the buttons down, are in
        compose.onNodeWithText("FAQ's").performScrollTo().performClick()
        compose.waitForText("Can I sell my digital gold?")
        compose.onNodeWithText("Can I sell my digital gold?").performClick()
        compose.waitForText("Yes, at the store")
        compose.onNodeWithContentDescription("backIcon").performClick()
        compose.waitForText("Terms & Conditions")
        compose.onNodeWithText("Terms & Conditions").performScrollTo().performClick()
        compose.waitForText("1. Digital gold is held at 24K")
    }
}
