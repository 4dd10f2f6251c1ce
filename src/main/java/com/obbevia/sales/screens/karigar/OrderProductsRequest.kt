/*
 * Fetches one page of order products. It builds a GET statement from the filter and the page
 * number, then reads it through a Store whose fetcher runs that statement. The first data or error
 * emission decides the result, and requireData returns it or throws.
 */
package com.obbevia.sales.screens.karigar

import com.obbevia.sales.api.getHttpClient
import com.obbevia.sales.models.CustomOrderFilter

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

suspend fun getOrderProducts(filter: CustomOrderFilter, page: String, url: String = filter.url): OrderProductsResponse {
    val httpClient = getHttpClient()
    // The request is only prepared here and runs each time the fetcher is called.
    val statement = HttpStatement(HttpRequestBuilder().apply {
        url(url)
        // These query parameters are added to the URL set above: first page, then each filter
        // entry.
        url {
            parameters.append("page", page)
            filter.params.forEach {
                parameters.append(it.key, it.value)
            }
        }
        method = HttpMethod.Get
    }, httpClient)
    // A new Store is built on every call.
    val store = StoreBuilder.from(Fetcher.of {
        statement.execute().body<OrderProductsResponse>()
    }).build()
    // The cache key is derived from the prepared request's string form
    return store.stream(
        StoreReadRequest.cached(
            key = statement.toString().hashCode().toString(),
            refresh = true
        )
    )
        .filter { it is StoreReadResponse.Data || it is StoreReadResponse.Error }
        .first()
        .requireData()
}
