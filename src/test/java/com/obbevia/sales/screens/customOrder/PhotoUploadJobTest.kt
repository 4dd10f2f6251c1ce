/*
 * Checks the background upload of a custom order's photo. A test WorkManager runs on a synchronous
 * executor. A content uri backed by a generated PNG is handed to
 * AddCustomOrderScreenModel.uploadImage. Enqueued work is then released until order 1's details on
 * the stub server list one image. The activity is launched first, and the test waits for
 * SessionManager.appSettings before uploading; one 30-second deadline bounds both waits.
 */
package com.obbevia.sales.screens.customOrder

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.obbevia.sales.SalesDashboardActivity
import com.obbevia.sales.SessionManager
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.screens.home.signInCustomer
import io.github.vinceglb.filekit.core.PlatformFile
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** A custom order's photo goes up in the background: the image host gets it, then the order lists it. */
@RunWith(RobolectricTestRunner::class)
class PhotoUploadJobTest {
    /**
     * Asks the stub server afresh on each call, so the polling loop sees images as soon as the
     * work adds them.
     */
    private fun images() = runBlocking { httpClient.get("customer-app/get_custom_order_details?id=1").body<CustomOrderResponse>() }.data.images

    @Test
    fun photoIsUploadedThenAddedToTheOrder() {
        StubServer.get().reset()
        signInCustomer()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Set up before the upload enqueues anything; the synchronous executor runs each released
        // worker on the releasing thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        ActivityScenario.launch(SalesDashboardActivity::class.java).use {
            val end = System.currentTimeMillis() + 30_000
            // Advances the main looper in 50 ms steps until the activity has stored the app
            // settings or the deadline passes.
            while (SessionManager.appSettings == null && System.currentTimeMillis() < end) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // Picked in the Files app: the uri's last segment holds the photo's folders too.
            val photo = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADCIM%2Fring.png")
            val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            // The supplier gives a new stream over the same bytes each time the uri is opened.
            shadowOf(context.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }
            assertTrue(images().isEmpty())
            AddCustomOrderScreenModel(false).uploadImage("1", PlatformFile(photo))
            val driver = WorkManagerTestInitHelper.getTestDriver(context)!!
            // Repeats because work that is enqueued only after earlier work finishes needs its own
            // round of constraints met.
            while (images().isEmpty() && System.currentTimeMillis() < end) {
                WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().forEach { driver.setAllConstraintsMet(it.id) }
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            }
            // single fails on zero or several images, so exactly one upload must reach the order.
            assertTrue(images().single().image.isNotEmpty())
        }
    }
}
