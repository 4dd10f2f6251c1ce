/*
 * Tests the gold calculator two ways. Through the screen, it prices a 22K piece with a product's
 * charges at the server's GST rate, then clears the form. Directly, it calls
 * GoldCalculatorScreenModel.calculateGoldCost, whose result holds the money figures as two-decimal
 * strings.
 */
package com.obbevia.sales.screens.calculator

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.obbevia.sales.screens.FinanceTest
import com.obbevia.sales.screens.openTile
import com.obbevia.sales.screens.waitForText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoldCalculatorScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Ends the activity that the screen test starts through FinanceTest.
     */
    @After
    fun close() = FinanceTest.close()

    /** Purity, weight and a product's charges price a piece, GST at the server's rate; the fields show what is priced, and Clear empties them. */
    @Test
    fun priceAPieceWithTheServersGst() {
        FinanceTest.startAsCustomer()
        compose.openTile("Calculator")
        compose.waitForText("22K", substring = false)
        compose.onNodeWithText("22K").performClick()
        // 10 goes into the first editable field; Clear later has to remove it.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("10")
        compose.onNodeWithContentDescription("list").performClick()
        compose.waitForText("Plain Gold Jewellery")
        compose.onNodeWithText("Plain Gold Jewellery").performClick()
        compose.onNode(hasSetTextAction() and hasText("12")).assertExists() // the product's making charge
        compose.onNodeWithText("Calculate").performScrollTo().performClick()
        compose.waitForText("GST (3%)")
        // GST of 2473.95 is 3% of a subtotal of 84938.95 − 2473.95 = 82465.00, and 84938.95 is the
        // total.
        compose.onNodeWithText("\u20b9 2473.95").assertExists()
        compose.onNodeWithText("\u20b9 84938.95").assertExists()
        compose.onNodeWithText("Clear").performScrollTo().performClick()
        compose.onNode(hasSetTextAction() and hasText("10")).assertDoesNotExist()
        compose.onNodeWithText("Plain Gold Jewellery").assertDoesNotExist()
    }

    /** GST is the given percent of the whole subtotal: metal, making (percent and per gram) and charges. */
    @Test
    fun gstIsTakenOnTheWholeSubtotal() {
        val model = GoldCalculatorScreenModel()
        model.calculateGoldCost(
            GoldCalculationModel(
                weight = 2f, metalRate = 7000f, makingChargePercent = 10f, makingChargeAmountPerGram = 50f,
                stoneCharges = 55f, packingCharge = 100f, hallmarkingCharge = 45f, gstPercent = 5f
            )
        )
        val result = model.result.value!!
        // Making is 10% of the metal value 2 × 7000 = 14000, which is 1400, plus 50 × 2 = 100 per
        // gram, giving 1500. Adding the metal, stones 55, packing 100 and hallmarking 45 gives
        // 15700. GST at 5% of that is 785, for a total of 16485.
        assertEquals("1500.00", result.totalMakingCharges)
        assertEquals("15700.00", result.subtotal)
        assertEquals("785.00", result.gst)
        assertEquals("16485.00", result.totalAmount)
    }
}
