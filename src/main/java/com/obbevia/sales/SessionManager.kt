/*
 * Keeps session state in one lazily created Settings store: plain strings for the tokens and
 * contact response, and SessionModel and Company serialized under StorageKeys names. Absent
 * strings read back as empty, and token and contact response also have flows that emit again on
 * each write.
 */
package com.obbevia.sales

import com.obbevia.sales.models.Company
import com.obbevia.sales.models.SessionModel
import com.russhwolf.settings.ExperimentalSettingsApi
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.Settings
import com.russhwolf.settings.coroutines.getStringFlow
import com.russhwolf.settings.serialization.decodeValueOrNull
import com.russhwolf.settings.serialization.encodeValue
import com.russhwolf.settings.serialization.removeValue
import com.russhwolf.settings.set
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.ExperimentalSerializationApi

@OptIn(ExperimentalSettingsApi::class, ExperimentalSerializationApi::class)
object SessionManager : KeyValueStorage {
    private val settings: Settings by lazy { Settings() }

    /**
     * The cast runs on first flow access, so only the flow members need the store to be
     * observable.
     */
    private val observableSettings: ObservableSettings by lazy { settings as ObservableSettings }

    override var token: String
        get() = settings.getStringOrNull(StorageKeys.TOKEN.key).orEmpty()
        set(value) {
            settings[StorageKeys.TOKEN.key] = value
        }

    override var loginInfo: SessionModel?
        get() {
            return settings.decodeValueOrNull(
                SessionModel.serializer(),
                StorageKeys.LOGIN_INFO.key
            )
        }
        set(value) {
            // Null removes the stored value, so the getter then returns null.
            if (value != null) {
                settings.encodeValue(SessionModel.serializer(), StorageKeys.LOGIN_INFO.key, value)
            } else {
                settings.removeValue(SessionModel.serializer(), StorageKeys.LOGIN_INFO.key)
            }
        }

    override val observableToken: Flow<String>
        get() {
            return observableSettings.getStringFlow(StorageKeys.TOKEN.key, "")
        }

    /**
     * Clears every key, including fcmToken and appSettings, which logout leaves in place.
     */
    override fun cleanStorage() {
        settings.clear()
    }

    fun isLoggedIn() = token.isNotBlank()

    fun logout() {
        token = ""
        loginInfo = null
    }

    override var appSettings: Company?
        get() {
            return settings.decodeValueOrNull(Company.serializer(), StorageKeys.APP_SETTINGS.key)
        }
        set(value) {
            // A null write is ignored, so the earlier settings stay stored.
            if (value != null)
                settings.encodeValue(Company.serializer(), StorageKeys.APP_SETTINGS.key, value)
        }

    override var contactResponse: String
        get() = settings.getStringOrNull(StorageKeys.CONTACT_RESPONSE.key).orEmpty()
        set(value) {
            settings[StorageKeys.CONTACT_RESPONSE.key] = value
        }

    val observableContactResponse: Flow<String>
        get() {
            return observableSettings.getStringFlow(StorageKeys.CONTACT_RESPONSE.key, "")
        }

    /**
     * Raw keys share one namespace with StorageKeys, so setData("TOKEN", x) replaces the token.
     */
    fun setData(key: String, value: String) {
        settings[key] = value
    }

    /**
     * The flow emits an empty string while the key is absent.
     */
    fun getData(key: String): Flow<String> {
        return observableSettings.getStringFlow(key, "")
    }

    var fcmToken: String
        get() = settings.getStringOrNull(StorageKeys.FCM_TOKEN.key).orEmpty()
        set(value) {
            settings[StorageKeys.FCM_TOKEN.key] = value
        }
}
