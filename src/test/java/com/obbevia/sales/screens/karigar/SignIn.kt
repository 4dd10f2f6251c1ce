package com.obbevia.sales.screens.karigar

import com.obbevia.sales.SessionManager
import com.obbevia.sales.models.SessionModel
import kotlinx.serialization.json.Json
import stubs.server.StubServer

/** Starts from the stub server's seed data and stores the session of its first user of role ("karigar", "sales"), as a log-in would. */
fun signInAs(role: String) {
    StubServer.get().reset()
    val session = Json { ignoreUnknownKeys = true }.decodeFromString(SessionModel.serializer(), StubServer.get().loginJson(role))
    SessionManager.token = session.token
    SessionManager.loginInfo = session
}
