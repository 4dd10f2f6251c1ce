/*
 * Loads the list from the customer-app/get_corp_banks endpoint through a Store5 store and exposes
 * every read response as Compose state. Construction starts the first load. Each getAccounts call
 * cancels the running collector, then builds a new store, so nothing the store caches is shared
 * between calls.
 */
package com.obbevia.sales.screens.home

import androidx.compose.runtime.MutableState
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

class StoreBankAccountsScreenModel: ScreenModel {
    /**
     * Starts as Loading with Initial origin so the UI can show progress before the first emission;
     * afterwards it holds whatever response the stream last produced.
     */
    var banks: MutableState<StoreReadResponse<StoreBankAccountsResponse>> =
        mutableStateOf(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))

    /**
     * Keeps the running collection so a later refresh can cancel it and avoid two streams writing
     * banks.
     */
    private var accountsJob: Job? = null

    init {
        getAccounts()
    }

    override fun onDispose() {
        super.onDispose()
    }

    fun getAccounts() {
        // Each call cancels the previous collector before launching another.
        accountsJob?.cancel()
        accountsJob = screenModelScope.launch(coroutineExceptionHandler) {
            val httpStatement = HttpStatement(HttpRequestBuilder().apply {
                url("customer-app/get_corp_banks")
                method = HttpMethod.Get
            }, httpClient)
            // The cache key is derived from the request itself
            val key = httpStatement.toString().hashCode().toString()
            // A cached read with refresh true may emit a cached value first and then asks the
            // fetcher for fresh data; collectLatest forwards each response to banks.
            StoreBuilder.from(
                    fetcher = Fetcher.of { _: String ->
                        httpStatement.execute().body<StoreBankAccountsResponse>()
                    })
                .build()
                .stream(StoreReadRequest.cached(key = key, refresh = true))
                .collectLatest { banksResponse ->
                    banks.value = banksResponse
                }
        }

    }
}
