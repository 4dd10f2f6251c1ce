/*
 * Holds waitUntil, the polling helper the other tests share, and a test that starting the
 * dashboard activity fills SessionManager.appSettings and the Cloudinary address constants from
 * the stub server.
 */
package com.obbevia.sales

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.obbevia.sales.constants.CLOUDINARY_DEFAULT
import com.obbevia.sales.constants.CLOUDINARY_PRODUCT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Polls until the condition holds, letting the main thread run the app's coroutines meanwhile. */
fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    // The deadline is fixed once. Each pass idles the main looper so that posted coroutine work
    // runs, then sleeps 20 ms so that background requests can progress.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // The condition is checked once more after the loop, so a result reached on the last pass
    // still counts, and a timeout fails with this message.
    assertTrue("condition not met in $timeoutMs ms", condition())
}

/** The start screen loads the store's settings into the session and the Cloudinary addresses. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun startLoadsSettingsAndCloudinaryAddresses() {
        StubServer.get()
        // The wait below only shows a fresh load if appSettings starts out null.
        SessionManager.cleanStorage()
        ActivityScenario.launch(SalesDashboardActivity::class.java).use {
            waitUntil { SessionManager.appSettings != null }
            val company = SessionManager.appSettings!!
            assertEquals("1", company.corp_id)
            assertEquals("1", company.cred?.cc_pg)
            waitUntil { CLOUDINARY_DEFAULT.contains("/shopcloud/") }
            assertTrue(CLOUDINARY_PRODUCT.startsWith("https://res.cloudinary.com/shopcloud/image/upload/"))
        }
    }
}
