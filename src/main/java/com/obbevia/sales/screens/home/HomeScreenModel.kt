/*
 * Loads the home screen's data from four server endpoints as soon as the model is created and
 * exposes it to Compose as a state flow and snapshot lists. Each loader builds a GET request and
 * wraps it in a Ktor HttpStatement. It then builds a new Store5 store whose fetcher runs that
 * statement and collects a cached read of it. The index loader forwards every response state and
 * later raises showPopup. The other three copy only successful data into their list. All work runs
 * in screenModelScope with the shared exception handler.
 */
package com.obbevia.sales.screens.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.IndexResponse
import com.obbevia.sales.models.ProductCategory

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.seconds

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class HomeScreenModel : ScreenModel {

    /**
     * Starts as StoreReadResponse.Initial, so collectors have a value before the first response
     * arrives.
     */
    private val indexDataMutableState =
        MutableStateFlow<StoreReadResponse<IndexResponse>>(StoreReadResponse.Initial)
    private val indexDataState: StateFlow<StoreReadResponse<IndexResponse>> =
        indexDataMutableState.asStateFlow()
    var categories: SnapshotStateList<ProductCategory> = mutableStateListOf()
    var suggestions: SnapshotStateList<String> = mutableStateListOf()
    var catalogues: SnapshotStateList<ProductCategory> = mutableStateListOf()
    /**
     * Delegated Compose state that the index loader sets to true; nothing in this model sets it
     * back to false.
     */
    var showPopup by mutableStateOf(false)
    /**
     * Holds the latest suggestion request so that a newer search can cancel it.
     */
    private var suggestionsJob: Job? = null

    /**
     * The four loaders launch separate coroutines and run at the same time, so their results can
     * arrive in any order.
     */
    init {
        getIndex()
        getCategoryList()
        getSearchSuggestions("go")
        loadCatalogues()
    }

    override fun onDispose() {
        super.onDispose()
    }

    /**
     * Callers get the read-only view, so only this model can push new responses.
     */
    fun getIndexDataState() = indexDataState

    fun getIndex() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val httpRequest = HttpRequestBuilder().apply {
                url("customer-app/get_home_data")
                method = HttpMethod.Get
            }
            val httpStatement = HttpStatement(httpRequest, httpClient)
            // The cache key is derived from the prepared statement's text
            val store: Store<String, IndexResponse> =
                StoreBuilder.from(Fetcher.of { _: String -> httpStatement.execute().body<IndexResponse>() })
                    .build()
            // With refresh set to true, the store fetches from the network even when it already
            // holds a cached value.
            store.stream(StoreReadRequest.cached(httpStatement.toString().hashCode().toString(), true))
                .collectLatest {
                    indexDataMutableState.value = it
                    // Because this runs inside collectLatest, a newer response cancels the pending
                    // delay. For example, if Loading arrives at 0 s and Data at 0.5 s, the popup
                    // is raised once, at about 2.5 s.
                    delay(2.seconds)
                    showPopup = true
                }
        }
    }

    private fun getCategoryList() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val httpRequest = HttpRequestBuilder().apply {
                url("customer-app/get_category_list")
                method = HttpMethod.Get
            }
            val httpStatement = HttpStatement(httpRequest, httpClient)
            val store: Store<String, CategoriesResponse> =
                StoreBuilder.from(Fetcher.of { _: String -> httpStatement.execute().body<CategoriesResponse>() })
                    .build()
            store.stream(StoreReadRequest.cached(httpStatement.toString().hashCode().toString(), true)).collectLatest {
                // Loading, error and no-new-data responses are skipped, so the list keeps its
                // earlier contents. Clearing before adding replaces the list rather than appending
                // to it.
                if (it is StoreReadResponse.Data) {
                    categories.clear()
                    categories.addAll(it.value.data)
                }
            }
        }
    }

    fun getSearchSuggestions(searchText: String) {
        // If the text changes from "g" to "go", the stream for "g" is cancelled here. Its late
        // reply then can't overwrite the suggestions for "go".
        suggestionsJob?.cancel()
        suggestionsJob = screenModelScope.launch(coroutineExceptionHandler) {
            val httpRequest = HttpRequestBuilder().apply {
                url("customer-app/get_search_suggestions")
                url {
                    // The search text is sent as a query parameter, so each call requests
                    // suggestions for exactly the text passed in.
                    parameters.append("search_str", searchText)
                }
                method = HttpMethod.Get
            }
            val httpStatement = HttpStatement(httpRequest, httpClient)
            val store: Store<String, SearchResponse> =
                StoreBuilder.from(Fetcher.of { _: String -> httpStatement.execute().body<SearchResponse>() })
                    .build()
            store.stream(StoreReadRequest.cached(httpStatement.toString().hashCode().toString(), true))
                .collectLatest {
                    if (it is StoreReadResponse.Data) {
                        suggestions.clear()
                        suggestions.addAll(it.value.data)
                    }
                }
        }
    }

    private fun loadCatalogues() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val httpRequest = HttpRequestBuilder().apply {
                url("customer-products/get_catalogues")
                url {
                    // Both parameters are fixed, so every call sends the same catalogue query.
                    parameters.append("parent", "")
                    parameters.append("level", "3")
                }

                method = HttpMethod.Get
            }
            val httpStatement = HttpStatement(httpRequest, httpClient)
            val store: Store<String, CategoriesResponse> =
                StoreBuilder.from(Fetcher.of { _: String -> httpStatement.execute().body<CategoriesResponse>() })
                    .build()
            store.stream(StoreReadRequest.cached(httpStatement.toString().hashCode().toString(), true))
                .collectLatest {
                    // As with categories, only a data response replaces the catalogue list, and it
                    // is cleared first.
                    if (it is StoreReadResponse.Data) {
                        catalogues.clear()
                        catalogues.addAll(it.value.data)
                    }
                }
        }
    }
}
