/*
 * Checks that SessionManager.logout drops both the token, so isLoggedIn turns false, and the
 * stored user. The name is read through orEmpty, so a null loginInfo and an emptied name both
 * pass.
 */
package com.obbevia.sales

import com.obbevia.sales.models.SessionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    @Test
    fun logoutForgetsTheTokenAndTheUser() {
        SessionManager.token = "t1"
        SessionManager.loginInfo = SessionModel(c_name = "Asha", c_type = "2")
        assertEquals("Asha", SessionManager.loginInfo?.c_name)
        SessionManager.logout()
        assertFalse(SessionManager.isLoggedIn())
        assertEquals("", SessionManager.loginInfo?.c_name.orEmpty())
    }
}
