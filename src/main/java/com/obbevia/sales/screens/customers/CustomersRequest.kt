package com.obbevia.sales.screens.customers

import com.obbevia.sales.api.getHttpClient

import io.ktor.client.call.body
import io.ktor.client.request.prepareGet

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

suspend fun getCustomers(
    filter: CustomersFilter,
    page: String
): CustomersResponse {
    val client = getHttpClient()
    val httpStatement = client.prepareGet(filter.url) {
        url {
            parameters.append("page", page)
            parameters.append("is_obt", "1")
            // Filter parameters are appended after page and is_obt, so a duplicate name is sent
            // twice rather than replaced.
            filter.getParams().forEach { k -> parameters.append(k.key, k.value) }
        }
    }

    // The prepared statement's string form identifies the request in the store
    val key = httpStatement.toString().hashCode().toString()
    // A new store is built on every call, so nothing is shared between calls except the key
    // string.
    val store = StoreBuilder.from(
        fetcher = Fetcher.of {
            httpStatement.execute().body<CustomersResponse>()
        })
        .build()

    // The stream also emits loading and no-new-data states; the first Data or Error response is
    // taken (an Error makes requireData throw), and with refresh set it comes from the fetcher.
    return store.stream(StoreReadRequest.cached(key = key, refresh = true))
        .filter { it is StoreReadResponse.Data || it is StoreReadResponse.Error }
        .first()
        .requireData()
}
