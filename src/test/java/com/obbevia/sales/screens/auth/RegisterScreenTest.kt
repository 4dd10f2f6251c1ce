/*
 * Signs a new customer up from the login screen. The test opens the sign-up form, fills in the
 * name, mobile and email, submits, and enters the OTP the stub server recorded. It then waits for
 * the home screen and checks that SessionManager holds the new name and number.
 */
package com.obbevia.sales.screens.auth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.obbevia.sales.SalesDashboardActivity
import com.obbevia.sales.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Sign up from the login screen with an OTP, which logs the new customer in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class RegisterScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer.get()

    /**
     * Finds the editable node that has the given title as a sibling text.
     */
    private fun field(title: String) = compose.onNode(hasSetTextAction() and hasAnySibling(hasText(title)))

    @Test
    fun newCustomerSignsUpWithOtp() {
        SessionManager.logout()
        // use closes the activity when sign-up returns or throws.
        ActivityScenario.launch(SalesDashboardActivity::class.java).use { signUp() }
    }

    private fun signUp() {
        compose.waitUntilExactlyOneExists(hasText("Sign up"), 30_000)
        compose.onNodeWithText("Sign up").performScrollTo().performClick()
        compose.waitUntilExactlyOneExists(hasText("Let's create your account"), 30_000)

        // Full name, [company name], mobile number, email id
        val fields = compose.onAllNodes(hasSetTextAction())
        // The company field is not always shown, so mobile and email are taken from the end of the
        // list. With four fields they are indexes 2 and 3; with three, indexes 1 and 2.
        val count = fields.fetchSemanticsNodes().size
        fields[0].performTextInput("Ravi Kumar")
        fields[count - 2].performTextInput("9123456780")
        fields[count - 1].performTextInput("ravi@shop.example")
        compose.onNodeWithText("CREATE").performScrollTo().performClick()

        compose.waitUntilExactlyOneExists(hasText("Verify OTP"), 30_000)
        field("OTP").performTextInput(server.lastOtp("9123456780"))
        compose.onNodeWithText("VERIFY").performClick()

        compose.waitUntilExactlyOneExists(hasText("Account"), 30_000)
        assertEquals("Ravi Kumar", SessionManager.loginInfo?.c_name)
        assertEquals("9123456780", SessionManager.loginInfo?.c_mno)
    }
}
