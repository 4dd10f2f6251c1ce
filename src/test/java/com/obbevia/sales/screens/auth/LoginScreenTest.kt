/*
 * Drives the OTP login from the dashboard activity's start, against the stub server. Each test
 * logs out, launches the activity and waits for GET OTP, then types a mobile number. It then
 * enters the OTP the server recorded for that number, or a wrong one. The outcomes are the
 * customer's home, the karigar dashboard, an invalid OTP message and an unregistered number
 * message, each recognised by text that appears.
 */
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
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Log in with mobile number and OTP from the start of SalesDashboardActivity. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer.get()
    private lateinit var app: ActivityScenario<SalesDashboardActivity>

    @Before
    fun start() {
        // Logging out first makes the activity open on the login screen rather than a leftover
        // session's home.
        SessionManager.logout()
        app = ActivityScenario.launch(SalesDashboardActivity::class.java)
        compose.waitUntilExactlyOneExists(hasText("GET OTP"), 30_000)
    }

    @After
    fun close() = app.close()

    private fun requestOtp(mobile: String) {
        // onNode needs a single match, so this relies on the mobile field being the only editable
        // node on the login screen.
        compose.onNode(hasSetTextAction()).performTextInput(mobile)
        compose.onNodeWithText("GET OTP").performClick()
    }

    /** Waits for the OTP sheet, then types what the server sent to the mobile number (or a wrong code). */
    private fun enterOtp(mobile: String, wrong: Boolean = false) {
        compose.waitUntilExactlyOneExists(hasText("Verify OTP"), 30_000)
        val otp = server.lastOtp(mobile)
        // The OTP field is the editable node that has an OTP label beside it.
        compose.onNode(hasSetTextAction() and hasAnySibling(hasText("OTP")))
            .performTextInput(if (!wrong) otp else if (otp == "0000") "1111" else "0000")
        compose.onNodeWithText("VERIFY").performClick()
    }

    @Test
    fun customerLogsInWithOtpAndLandsOnHome() {
        requestOtp("9000000001")
        enterOtp("9000000001")
        compose.waitUntilExactlyOneExists(hasText("Account"), 30_000)
        assertTrue(SessionManager.isLoggedIn())
        // The seeded number 9000000001 belongs to Asha Rao, whose name the session must now hold.
        assertEquals("Asha Rao", SessionManager.loginInfo?.c_name)
    }

    @Test
    fun karigarIsRoutedToTheKarigarDashboard() {
        requestOtp("9000000002")
        enterOtp("9000000002")
        compose.waitUntilExactlyOneExists(hasText("Logout Karigar"), 30_000)
        // The karigar account's session carries c_type 2, and its dashboard shows a Logout Karigar
        // entry.
        assertEquals("2", SessionManager.loginInfo?.c_type)
    }

    @Test
    fun wrongOtpShowsTheServersMessageAndKeepsTheUserOut() {
        requestOtp("9000000004")
        enterOtp("9000000004", wrong = true)
        compose.waitUntilExactlyOneExists(hasText("Invalid OTP"), 30_000)
        // A rejected OTP must leave the session logged out.
        assertTrue(!SessionManager.isLoggedIn())
    }

    @Test
    fun unknownMobileShowsTheServersMessage() {
        requestOtp("9999999999")
        compose.waitUntilExactlyOneExists(hasText("Mobile number not registered, Please sign up"), 30_000)
    }
}
