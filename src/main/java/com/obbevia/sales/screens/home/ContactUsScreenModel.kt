/*
 * Loads contact-us data when the screen model is created and exposes it as two Compose snapshot
 * lists, contacts and phones. fetchContacts wraps a GET request in a Store and streams
 * cached-then-refreshed responses, and each data response clears and refills both lists.
 */
package com.obbevia.sales.screens.home

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class ContactUsScreenModel : ScreenModel {
    var contacts: SnapshotStateList<Contact> = mutableStateListOf()

    var phones: SnapshotStateList<PhoneNumberModel> = mutableStateListOf()

    val repository = ContactUsRepository()

    init {
        fetchContacts()
    }

    override fun onDispose() {
        super.onDispose()
    }

    private fun fetchContacts() {
        // Collection runs in screenModelScope, so it is cancelled when the screen model is
        // disposed, and uncaught failures go to the shared handler.
        screenModelScope.launch(coroutineExceptionHandler) {
            val httpStatement = HttpStatement(
                HttpRequestBuilder().apply {
                    url("customer-app/get_contact_us")
                    method = HttpMethod.Get
                },
                httpClient
            )
            // The cache key is derived from the request itself
            val key = httpStatement.toString().hashCode().toString()

            // A new Store is built on every call, and its fetcher ignores the key and executes the
            // same statement.
            val store = StoreBuilder.from(
                fetcher = Fetcher.of { _: String ->
                    httpStatement.execute().body<ContactsResponse>()
                }
            ).build()

            // With refresh = true the Store can emit a cached value and then fetch again; the
            // filter drops loading and error responses.
            store.stream(
                StoreReadRequest.cached(key, refresh = true)
            ).filter { it is StoreReadResponse.Data }
                .collectLatest { response ->
                    response.dataOrNull()?.let {
                        // Clearing before adding keeps a cached value and a later fresh value from
                        // stacking duplicates.
                        contacts.clear()
                        contacts.addAll(it.data)

                        phones.clear()
                        phones.addAll(it.getAllWhatsApp())
                    }
                }
        }
    }

    private fun observeContacts() {
        screenModelScope.launch(coroutineExceptionHandler) {
            // The empty catch swallows flow errors, and getOrNull skips failed results, so the
            // lists keep their previous contents.
            repository.getContacts()
                .catch { }
                .collect { result ->
                    result.getOrNull()?.let {
                        contacts.clear()
                        contacts.addAll(it.data)

                        phones.clear()
                        phones.addAll(it.getAllWhatsApp())
                    }
                }
        }
    }
}
