/*
 * Serves the contact-us data as a stream backed by a Store5 store. The fetcher requests the data
 * over HTTP. The source of truth keeps it as a JSON string in SessionManager: writes encode it
 * into contactResponse, and reads decode each value from observableContactResponse. getContacts
 * turns the store's responses into Result values.
 */
package com.obbevia.sales.screens.home

import com.obbevia.sales.SessionManager
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.api.json
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class ContactUsRepository {

    /**
     * None of the lambdas use the key, so every key reads the same endpoint and the same stored
     * string.
     */
    private val store: Store<String, ContactsResponse> = StoreBuilder.from(
        fetcher = Fetcher.of { key: String ->
            httpClient.get("customer-app/get_contact_us").body<ContactsResponse>()
        },
        sourceOfTruth = SourceOfTruth.of(
            reader = { key: String ->
                SessionManager.observableContactResponse.map {
                    json.decodeFromString<ContactsResponse>(it)
                }
            },
            writer = { key: String, data: ContactsResponse ->
                val res = json.encodeToString(data)
                SessionManager.contactResponse = res
            }
        )
    ).build()

    fun getContacts(): Flow<Result<ContactsResponse>> = flow {
        // With refresh set to false, a value already in the source of truth is served as is, and
        // the network is fetched only when nothing is stored.
        val data = store.stream(StoreReadRequest.cached("contacts", false))
            .flowOn(Dispatchers.Main)
        data.collect { response: StoreReadResponse<ContactsResponse> ->
            when (response) {
                is StoreReadResponse.Loading -> { /*no-op*/
                }

                is StoreReadResponse.Data -> {
                    // Data comes from both the fetcher and the source of truth, and each value is
                    // emitted as a success.
                    emit(Result.success(response.value))
                }

                is StoreReadResponse.Error.Custom<*> -> {
                }

                is StoreReadResponse.Error.Exception -> {
                }

                is StoreReadResponse.Error.Message -> {
                }

                StoreReadResponse.Initial -> {
                }

                is StoreReadResponse.NoNewData -> {
                    // NoNewData becomes a success with an empty contact list, so collectors still
                    // receive a value.
                    emit(Result.success(ContactsResponse(listOf())))
                }
            }
        }
    }.flowOn(Dispatchers.Main)

}
