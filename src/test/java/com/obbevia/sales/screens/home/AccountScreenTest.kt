/*
 * Signs in as the stub server's customer and opens the Account tab of SalesDashboardActivity,
 * checking its actions through Robolectric. Share must start a chooser whose inner intent carries
 * the download text and app link. Terms and conditions must start an intent for the terms page,
 * and the version row must show 1.0. Logging out through the confirm dialog must land on the login
 * screen and leave SessionManager signed out with no customer name.
 */
package com.obbevia.sales.screens.home

import androidx.compose.ui.test.ExperimentalTestApi
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.obbevia.sales.SalesDashboardActivity
import com.obbevia.sales.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Account tab: share the app, terms, version, and log out back to the login screen. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class AccountScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun shareVersionAndLogout() {
        signInCustomer()
        // use closes the activity when the checks end or throw.
        ActivityScenario.launch(SalesDashboardActivity::class.java).use { shareVersionAndLogoutOnScreen() }
    }

    private fun shareVersionAndLogoutOnScreen() {
        compose.waitUntilExactlyOneExists(hasText("Account"), 30_000)
        compose.onNodeWithText("Account").performClick()
        compose.waitUntilExactlyOneExists(hasText("My Profile"), 30_000)

        compose.onNodeWithText("Share").performClick()
        // nextStartedActivity takes the oldest started intent off Robolectric's queue, so each
        // call reads one launch in order.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is the failure message, so a mismatch shows what was sent.
        assertTrue(text, text.contains("Download Store app"))
        assertTrue(text, text.contains("https://www.shop.example/app"))
        compose.onNodeWithText("Terms and conditions").performClick()
        assertEquals("https://www.shop.example/terms_and_conditions.html",
            shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity.dataString)
        compose.onNodeWithText("Version").assertExists()
        compose.onNodeWithText("1.0").assertExists()

        compose.onNodeWithText("Logout").performClick()
        // The dialog's button also reads Logout, so it is singled out as a clickable node inside a
        // dialog.
        compose.onNode(hasText("Logout") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        // GET OTP marks the login screen.
        compose.waitUntilExactlyOneExists(hasText("GET OTP"), 30_000)
        assertFalse(SessionManager.isLoggedIn())
        assertTrue(SessionManager.loginInfo?.c_name.isNullOrEmpty())
    }
}
