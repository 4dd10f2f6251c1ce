/*
 * Checks that a new push token reaches both the session and the server. The test decodes the stub
 * server's login reply for the seeded customer into the shared SessionManager, then calls the
 * messaging service's onNewToken. It then polls the profile endpoint until the token appears
 * there. The session has to be in place before the service call.
 */
package com.obbevia.sales

import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.SessionModel
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** A new push token is kept and sent to the backend as the signed-in customer's device id. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    @Test
    fun newTokenIsSentAsTheDeviceId() {
        val server = StubServer.get()
        com.obbevia.sales.theme.AppConfig.apiKey = RuntimeEnvironment.getApplication().getString(R.string.api_key)
        val session = Json.decodeFromString(SessionModel.serializer(), server.loginJson("customer"))
        SessionManager.token = session.token
        SessionManager.loginInfo = session

        Robolectric.buildService(AppMessagingService::class.java).create().get().onNewToken("device-token-1")

        assertEquals("device-token-1", SessionManager.fcmToken)
        // The token reaches the server asynchronously, so the profile is polled through waitUntil.
        // Matching the quoted value means a longer string that merely contains the token does not
        // pass.
        waitUntil { runBlocking { httpClient.get("customer-app/get_profile").bodyAsText() }.contains("\"device-token-1\"") }
    }
}
