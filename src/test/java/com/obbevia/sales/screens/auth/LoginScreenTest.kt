package com.obbevia.sales.screens.auth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.obbevia.sales.SalesDashboardActivity
import com.obbevia.sales.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** C2: log in with mobile number and OTP from the start of SalesDashboardActivity. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer.get()

    @Before
    fun start() {
        SessionManager.logout()
        ActivityScenario.launch(SalesDashboardActivity::class.java)
        compose.waitUntilExactlyOneExists(hasText("GET OTP"), 15_000)
    }

    private fun requestOtp(mobile: String) {
        compose.onNode(hasSetTextAction()).performTextInput(mobile)
        compose.onNodeWithText("GET OTP").performClick()
    }

    private fun enterOtp(otp: String) {
        compose.waitUntilExactlyOneExists(hasText("Verify OTP"), 15_000)
        compose.onNode(hasSetTextAction() and hasAnySibling(hasText("OTP"))).performTextInput(otp)
        compose.onNodeWithText("VERIFY").performClick()
    }

    @Test
    fun customerLogsInWithOtpAndLandsOnHome() {
        requestOtp("9000000001")
        enterOtp(server.lastOtp("9000000001"))
        compose.waitUntilExactlyOneExists(hasText("Account"), 15_000)
        assertTrue(SessionManager.isLoggedIn())
        assertEquals("Asha Rao", SessionManager.loginInfo?.c_name)
    }

    @Test
    fun karigarIsRoutedToTheKarigarDashboard() {
        requestOtp("9000000002")
        enterOtp(server.lastOtp("9000000002"))
        compose.waitUntilExactlyOneExists(hasText("Logout Karigar"), 15_000)
        assertEquals("2", SessionManager.loginInfo?.c_type)
    }

    @Test
    fun wrongOtpShowsTheServersMessageAndKeepsTheUserOut() {
        requestOtp("9000000004")
        compose.waitUntilExactlyOneExists(hasText("Verify OTP"), 15_000)
        enterOtp(if (server.lastOtp("9000000004") == "0000") "1111" else "0000")
        compose.waitUntilExactlyOneExists(hasText("Invalid OTP"), 15_000)
        assertTrue(!SessionManager.isLoggedIn())
    }

    @Test
    fun unknownMobileShowsTheServersMessage() {
        requestOtp("9999999999")
        compose.waitUntilExactlyOneExists(hasText("Mobile number not registered, Please sign up"), 15_000)
    }
}
