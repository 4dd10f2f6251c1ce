/*
 * Checks how getScreen picks the start screen from SessionManager state. c_type 3 and 4 lead to
 * the sales dashboard, a token without login info leads home, and an empty token leads to login.
 */
package com.obbevia.sales.screens.auth

import com.obbevia.sales.SessionManager
import com.obbevia.sales.getScreen
import com.obbevia.sales.models.SessionModel
import com.obbevia.sales.screens.home.HomeScreen
import com.obbevia.sales.screens.salesCustomOrder.SalesDashboardScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The routing by c_type that a login ends in (the karigar and customer routes run in LoginScreenTest). */
@RunWith(RobolectricTestRunner::class)
class StartScreenTest {
    @Test
    fun salesPeopleGoToTheSalesDashboardAndASessionWithoutProfileGoesHome() {
        SessionManager.token = "t"
        SessionManager.loginInfo = SessionModel(c_type = "3")
        assertTrue(getScreen() is SalesDashboardScreen)
        SessionManager.loginInfo = SessionModel(c_type = "4")
        assertTrue(getScreen() is SalesDashboardScreen)
        SessionManager.loginInfo = null
        assertTrue(getScreen() is HomeScreen)
        // With loginInfo still null, only the token changes here, so the token alone decides
        // between the home screen and the login screen.
        SessionManager.token = ""
        assertTrue(getScreen() is LoginScreen)
    }
}
