/*
 * Fetches the list of sales persons and keeps the latest Store5 response in list, which starts as
 * StoreReadResponse.Initial. Loading begins from init, so constructing the model is enough to
 * start the request. getData builds a GET statement with no query parameters and wraps it in a
 * store whose fetcher decodes the body as CustomersResponse. It then copies each streamed response
 * into list.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.runtime.mutableStateOf

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.screens.customers.CustomersResponse

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class SalesPersonsScreenModel(val type: String = "") : ScreenModel {
    val list = mutableStateOf<StoreReadResponse<CustomersResponse>>(StoreReadResponse.Initial)

    init {
        getData()
    }

    override fun onDispose() {
        super.onDispose()
    }

    fun getData() {
        // The coroutine lives in screenModelScope, so collection ends when the model is disposed.
        // Failures in the request or decoding go to coroutineExceptionHandler.
        screenModelScope.launch(coroutineExceptionHandler) {
            val httpStatement =
                HttpStatement(
                    builder =
                        HttpRequestBuilder().apply {
                            url("sales-app/get_sales_persons")
                            method = HttpMethod.Get
                        },
                    client = httpClient,
                )

            val store =
                StoreBuilder.from(
                    fetcher =
                        Fetcher.of {
                            httpStatement.execute().body<CustomersResponse>()
                        },
                ).build()

            // refresh set to true asks the store to fetch from the network even if it already
            // holds a value for this key.
            store.stream(StoreReadRequest.cached(httpStatement.toString().hashCode().toString(), true))
                .collectLatest {
                    // Loading, data and error responses each overwrite list, so observers always
                    // see the latest phase.
                    list.value = it
                }
        }
    }
}
