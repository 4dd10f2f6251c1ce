/*
 * Loads the digital gold terms for one type and exposes the latest result as Compose state. init
 * calls getData at construction, which builds a GET request, wraps it in a Store whose fetcher
 * executes it, and collects a cached read. Only data and error responses reach terms.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.runtime.mutableStateOf

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

class DigitalGoldTermsScreenModel(
    val type: String = "",
) : ScreenModel {

    /**
     * Starts as Loading so the screen shows a loading state until fetched data or an error arrives;
     * loading responses from the store never replace it.
     */
    val terms = mutableStateOf<StoreReadResponse<DigitalGoldTermsResponse>>(
    StoreReadResponse.Loading(StoreReadResponseOrigin.Initial)
    )

    init {
        getData()
    }

    private fun getData() {
        // Runs in screenModelScope, so fetching and collecting stop when the screen model is
        // disposed; failures go to coroutineExceptionHandler.
        screenModelScope.launch(coroutineExceptionHandler) {
            val builder = HttpRequestBuilder().apply {
                url("customer-digi-gold/get_digital_terms")
                url {
                    // The type parameter is appended even when type is empty, so the default sends
                    // an empty type value.
                    parameters.append("type", type)
                }
                method = HttpMethod.Get
            }
            val statement = HttpStatement(builder, httpClient)
            // With refresh = true, Store emits any cached value first and then asks the fetcher
            // for fresh data, which executes the prepared statement.
            val store = StoreBuilder.from(
                fetcher = Fetcher.of { key: String ->
                    statement.execute().body<DigitalGoldTermsResponse>()
                },
            ).build()
            // Cache key is derived from the prepared request
            store.stream(
                request = StoreReadRequest.cached(
                    statement.toString().hashCode().toString(),
                    refresh = true,
                ),
            ).collectLatest { response ->
                if (response is StoreReadResponse.Data || response is StoreReadResponse.Error)
                    terms.value = response
            }
        }
    }
}
