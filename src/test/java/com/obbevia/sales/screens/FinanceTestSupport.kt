package com.obbevia.sales.screens

import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.model.ScreenModelStore
import com.obbevia.sales.R
import com.obbevia.sales.SalesDashboardActivity
import com.obbevia.sales.SessionManager
import com.obbevia.sales.models.SessionModel
import com.razorpay.Checkout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** The finance tests' start: the stub server, the seeded customer's session, the home tiles. */
internal object FinanceTest {
    val server: StubServer get() = StubServer.get()
    lateinit var session: SessionModel
    private var scenario: ActivityScenario<SalesDashboardActivity>? = null

    /**
     * Signs the seeded customer in as the Java app mirrors it, then starts the module's activity.
     * Voyager keeps screen models in one global store, which a new process would start empty.
     */
    @OptIn(InternalVoyagerApi::class)
    fun startAsCustomer(): ActivityScenario<SalesDashboardActivity> {
        ScreenModelStore.screenModels.clear()
        ScreenModelStore.dependencies.clear()
        server.reset()
        session = Json { ignoreUnknownKeys = true }.decodeFromString(SessionModel.serializer(), server.loginJson("customer"))
        SessionManager.token = session.token
        SessionManager.loginInfo = session
        ReceiptWebView.loaded.clear()
        return ActivityScenario.launch(SalesDashboardActivity::class.java).also { scenario = it }
    }

    /** Ends the activity, so that its screens' models go with it. */
    fun close() {
        scenario?.close()
        scenario = null
    }

    /** A call of the customer's own, for data a test needs beforehand (a KYC, a paid order). */
    fun post(path: String, vararg form: Pair<String, String>): String {
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("api-key", ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.api_key))
        c.setRequestProperty("Authorization", "Bearer ${session.token}")
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { out -> out.write(form.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    /** A gateway order that the gateway then reports paid. */
    fun paidOrder(vararg form: Pair<String, String>) {
        val id = Regex("\"id\":\"([^\"]+)\"").find(post("payment/razorpay/create_order", *form))!!.groupValues[1]
        check(server.paid(id))
    }

    /**
     * What the gateway's callback does for the newest unpaid order (the gateway stand-ins answer unpaid), done before
     * the app hears of the payment: the main looper runs one task at a time meanwhile, so a page the payment opens
     * finds the order paid.
     */
    fun payNewestOrder() {
        val end = System.currentTimeMillis() + 30_000
        val main = Shadows.shadowOf(Looper.getMainLooper())
        while (!(100 downTo 1).any { server.paid("order_stub_$it") }) {
            check(System.currentTimeMillis() < end) { "no order to pay" }
            if (main.nextScheduledTaskTime == Duration.ZERO) Thread.sleep(10) else main.runOneTask()
        }
    }
}

/** A finance screens' test: the receipt WebViews kept, and after each test an unpaid gateway and a closed app. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReceiptWebView::class])
abstract class FinanceScreens {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun unpaid() {
        Checkout.answerPaid = false
        FinanceTest.close()
    }

    /** Starts as the seeded customer and opens a home tile. */
    protected fun openAsCustomer(tile: String) {
        FinanceTest.startAsCustomer()
        compose.openTile(tile)
    }
}

/** Waits for something outside the screen (the server, the print path), letting the main looper run meanwhile. */
fun ComposeTestRule.waitFor(condition: () -> Boolean) = waitUntil(30_000) {
    waitForIdle()
    condition()
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = true) =
    waitUntil(30_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Scrolls whichever list holds a text to it, once it has loaded. */
fun ComposeTestRule.scrollToText(name: String) = waitUntil(30_000) {
    val lists = onAllNodes(hasScrollToNodeAction())
    lists.fetchSemanticsNodes().indices.any { runCatching { lists[it].performScrollToNode(hasText(name)) }.isSuccess }
}

/** Scrolls the home feed to an option tile and opens it. */
fun ComposeTestRule.openTile(name: String) {
    scrollToText(name)
    onAllNodesWithText(name).onFirst().performClick()
}

/** Keeps the WebViews that exportToPdf loads a receipt into, for the print path. */
@Implements(WebView::class)
class ReceiptWebView : ShadowWebView() {
    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        loaded += this
    }

    companion object {
        val loaded = mutableListOf<ReceiptWebView>()
    }
}
