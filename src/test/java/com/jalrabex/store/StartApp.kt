package com.jalrabex.store

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.obbevia.sales.SessionManager
import com.obbevia.sales.models.SessionModel
import kotlinx.serialization.json.Json
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/**
 * The README's start command, not a test (surefire runs it only when named):
 *   mvn -B test -Dtest=StartApp [-Dactivity=com.obbevia.sales.SalesDashboardActivity] [-Dsession=customer]
 * Starts the backend stand-in, signs in as -Dsession (none, customer, karigar or sales), launches
 * -Dactivity (default HomeActivity) in Robolectric, writes a screenshot to -Dshot (default
 * target/start.png) and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = StubServer.get()
        val role = System.getProperty("session", "none")
        if (role != "none") {
            SessionManager.token = server.tokenFor(role)
            SessionManager.loginInfo = Json { ignoreUnknownKeys = true }
                .decodeFromString(SessionModel.serializer(), server.loginJson(role))
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(System.getProperty("activity", "com.jalrabex.store.HomeActivity")) as Class<Activity>
        val activity = Robolectric.buildActivity(cls).setup().get()
        repeat(30) { // let the calls to the stand-in come back and the screen settle
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        val root = activity.window.decorView.rootView
        val shot = File(System.getProperty("shot", "target/start.png")).absoluteFile
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${cls.simpleName} as $role, screenshot: $shot")
        texts(root).forEach { println(it) }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text))
            .filter { it.isNotBlank() } + node.children.flatMap { texts(it) }
}
