/*
 * Holds the latest dashboard count response for the screen, starting from Initial. getCountData
 * builds a GET request, wraps it in a new Store whose fetcher runs that request, and feeds every
 * response the store streams into the state, so the UI sees each loading, data or error step in
 * turn.
 */
package com.obbevia.sales.screens.karigar

import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.call.body
import io.ktor.http.HttpMethod
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class KarigarDashboardScreenModel :
    StateScreenModel<StoreReadResponse<KarigarCountResponse>>(StoreReadResponse.Initial) {
    fun getCountData() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val httpStatement = HttpStatement(
                HttpRequestBuilder().apply {
                    url("karigar-app/get_karigar_dashboard")
                    method = HttpMethod.Get
                }, httpClient
            )
            // The cache key is derived from the request description
            val key = httpStatement.toString().hashCode().toString()
            val store = shipCountStore(httpStatement)
            // A cached read with refresh = true serves any cached value and still fetches from the
            // network; collectLatest drops work on an older emission once a newer one arrives.
            store.stream(
                StoreReadRequest.cached(
                    key = key, refresh = true
                )
            ).collectLatest {
                mutableState.value = it
            }
        }
    }

}

/**
 * The fetcher ignores the key it is given and always runs the same statement, so the key only
 * labels the cached entry.
 */
private fun shipCountStore(httpStatement: HttpStatement) =
    StoreBuilder.from(fetcher = Fetcher.of<String, KarigarCountResponse> {
        httpStatement.execute().body<KarigarCountResponse>()
    }).build()
