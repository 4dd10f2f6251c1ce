package com.obbevia.sales.screens.karigar

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.obbevia.sales.SalesDashboardActivity
import com.obbevia.sales.SessionManager
import com.obbevia.sales.models.SessionModel
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Starts from the stub server's seed data and stores the session of its first user of role ("karigar", "sales"), as a log-in would. */
fun signInAs(role: String) {
    StubServer.get().reset()
    val session = Json { ignoreUnknownKeys = true }.decodeFromString(SessionModel.serializer(), StubServer.get().loginJson(role))
    SessionManager.token = session.token
    SessionManager.loginInfo = session
}

/** A staff member's job tests: signed in as role, the app from its start until its dashboard shows [ready]. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
abstract class StaffJobs(private val role: String, private val ready: SemanticsMatcher) {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var app: ActivityScenario<SalesDashboardActivity>? = null

    @After
    fun close() { app?.close() }

    protected fun start() {
        signInAs(role)
        ActivityScenario.launch(SalesDashboardActivity::class.java).also { app = it }
        compose.waitUntilExactlyOneExists(ready, 30_000)
    }

    protected fun confirm(label: String) = compose.onNode(hasText(label) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
}
