@file:OptIn(ExperimentalTestApi::class)

package com.obbevia.sales.screens.product

import androidx.compose.ui.test.ExperimentalTestApi

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.obbevia.sales.SalesDashboardActivity
import com.obbevia.sales.SessionManager
import com.obbevia.sales.models.SessionModel
import kotlinx.serialization.json.Json
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

private var running: ActivityScenario<SalesDashboardActivity>? = null

/** Ends the app [startAsCustomer] opened, so the next test's node lookups see only its own. */
fun closeApp() {
    running?.close()
    running = null
}

/** The stub server, reset to its seed data. */
fun freshServer(): StubServer = StubServer.get().also { it.reset() }

/**
 * Logs the stub server's first customer in (as the OTP log-in stores it), lets [setUp] prepare the
 * customer's data through the API, then opens the app at its home feed.
 */
fun ComposeTestRule.startAsCustomer(setUp: StubServer.(token: String) -> Unit = {}): ActivityScenario<SalesDashboardActivity> {
    val server = freshServer()
    val session = Json.decodeFromString(SessionModel.serializer(), server.loginJson("customer"))
    SessionManager.token = session.token
    SessionManager.loginInfo = session
    server.setUp(session.token)
    val scenario = ActivityScenario.launch(SalesDashboardActivity::class.java).also { running = it }
    waitUntilAtLeastOneExists(hasText("Rings"), 30_000)
    return scenario
}

/** Waits until [text] is on screen. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntilAtLeastOneExists(hasText(text, substring = substring), 30_000)

/** Whether a node with [text] is on screen now. */
fun ComposeTestRule.shows(text: String): Boolean =
    runCatching { onNodeWithText(text).assertIsDisplayed() }.isSuccess

/** Where the node with [text] sits, to compare the order of grid or list items. */
fun ComposeTestRule.bounds(text: String): Rect = onNodeWithText(text).fetchSemanticsNode().boundsInRoot

/** Test set-up through the stub server's API, as another device of the same customer would do it. */
fun StubServer.post(token: String, path: String, vararg fields: Pair<String, String>): String {
    val c = URL(baseUrl + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("api-key", "stub-api-key")
    c.setRequestProperty("Authorization", "Bearer $token")
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    c.outputStream.use { out -> out.write(fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray()) }
    return c.inputStream.bufferedReader().readText()
}

/** A GET to the stub server with the customer's token, for checking what a job left behind. */
fun StubServer.getJson(token: String, path: String): String {
    val c = URL(baseUrl + path).openConnection() as HttpURLConnection
    c.setRequestProperty("api-key", "stub-api-key")
    c.setRequestProperty("Authorization", "Bearer $token")
    return c.inputStream.bufferedReader().readText()
}
