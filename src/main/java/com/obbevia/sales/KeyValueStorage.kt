package com.obbevia.sales

import com.obbevia.sales.models.Company
import com.obbevia.sales.models.SessionModel
import kotlinx.coroutines.flow.Flow

/**
 * The session store the module reads and writes; SessionManager keeps it in Settings.
 */
interface KeyValueStorage {
    var token: String
    var loginInfo: SessionModel?
    val observableToken: Flow<String>
    fun cleanStorage()
    var appSettings: Company?
    var contactResponse: String
}
