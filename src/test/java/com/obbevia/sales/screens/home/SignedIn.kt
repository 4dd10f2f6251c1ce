package com.obbevia.sales.screens.home

import com.obbevia.sales.SessionManager
import com.obbevia.sales.models.SessionModel
import kotlinx.serialization.json.Json
import stubs.server.StubServer

/** Stores the session of the stub server's first customer, as a log-in would. */
fun signInCustomer() {
    val session = Json.decodeFromString(SessionModel.serializer(), StubServer.get().loginJson("customer"))
    SessionManager.token = session.token
    SessionManager.loginInfo = session
}
