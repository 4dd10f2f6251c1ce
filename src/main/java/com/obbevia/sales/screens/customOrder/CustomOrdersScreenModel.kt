/*
 * Holds the state for the custom order screens: a paged list driven by a filter, a plain order
 * list, one order's details and a refresh toggle. Filter changes go through setNew into a state
 * flow, and pagingFlow builds a new Pager and CustomOrderSource for each distinct filter. Each
 * fetch method launches a coroutine in screenModelScope and prepares a Ktor request. That request
 * runs inside a Store fetcher, keyed by a hash of the request's string form, and the streamed
 * responses are written into Compose state.
 */
package com.obbevia.sales.screens.customOrder

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.CustomOrderFilter
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import models.BaseResponse
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

open class CustomOrdersScreenModel(val initialFilter: CustomOrderFilter) : ScreenModel {

    /**
     * Seeded with initialFilter, so the first pager uses it before any setNew call.
     */
    private val _filter = MutableStateFlow(initialFilter)
    private val filter: StateFlow<CustomOrderFilter> = _filter

    // Rebuilds the pager whenever the filter changes.
    @ExperimentalCoroutinesApi
    val pagingFlow: Flow<PagingData<CustomOrder>> = filter
        .filterNotNull()
        .distinctUntilChanged()
        .flatMapLatest { newFilter ->
            Pager(
                config = PagingConfig(pageSize = 30),
                pagingSourceFactory = { CustomOrderSource(newFilter) }
            ).flow
        }

    override fun onDispose() {
        super.onDispose()
    }

    /**
     * Filled only by getCustomOrders, and replaced in full on each data response.
     */
    val orders = mutableStateListOf<CustomOrder>()
    /**
     * Starts as Loading with Initial origin until getCustomOrder streams something; after that it
     * holds each response as it arrives, errors included.
     */
    val order = mutableStateOf<StoreReadResponse<CustomOrderResponse>>(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))
    /**
     * Only its changes matter, not its value: it flips after each successful status update.
     */
    val refreshOrders = mutableStateOf(false)

    fun setNew(filter: CustomOrderFilter) {
        // A copy is stored, not the caller's instance. A filter equal to the current one is
        // skipped by both MutableStateFlow and distinctUntilChanged, so it does not rebuild the
        // pager.
        _filter.value = filter.copy()
    }

    fun getLatestFilter(): CustomOrderFilter = filter.value

    fun getCustomOrders() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val stmt = httpClient.prepareGet("customer-app/get_custom_orders") {

            }

            // The Store cache key is the hash of the statement's string form, turned into text.
            val key = stmt.toString().hashCode().toString()
            StoreBuilder
                .from<String, CustomOrdersResponse>(fetcher =
                    Fetcher.of {
                        val httpResponse: HttpResponse = stmt.execute()
                        httpResponse.body()
                    }
                )
                .build()
                .stream(StoreReadRequest.cached(key, refresh = true))
                .collectLatest {
                    // An error response is thrown here and reaches coroutineExceptionHandler,
                    // which ends this collection; Loading and other non-data responses pass
                    // without effect.
                    it.throwIfError()
                    if (it is StoreReadResponse.Data) {
                        // Clearing first makes each data response replace the list. With refresh =
                        // true, a cached value can arrive before the network one, so the list may
                        // be replaced twice.
                        orders.clear()
                        orders.addAll(it.value.data)
                    }
                }
        }
    }

    fun getCustomOrder(id: String) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val stmt = httpClient.prepareGet("customer-app/get_custom_order_details") {
                // The order id is sent as a query parameter.
                parameter("id", id)
            }

            val key = stmt.toString().hashCode().toString()
            StoreBuilder
                .from<String, CustomOrderResponse>(fetcher =
                Fetcher.of {
                    val httpResponse: HttpResponse = stmt.execute()
                    httpResponse.body()
                }
            )
                .build()
                .stream(StoreReadRequest.cached(key, refresh = true))
                .collectLatest {
                    // Unlike the other two fetches, errors are not thrown; they are stored in
                    // order for the screen to read.
                    order.value = it
                }
        }
    }

    fun updateStatus(id: String, status: String) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val stmt = httpClient.prepareRequest("customer-app/update_custom_order") {
                // The id and status go in a multipart form body sent by POST.
                contentType(ContentType.MultiPart.FormData)
                method = HttpMethod.Post
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append("id", id)
                            append("status", status)
                        }
                    )
                )
            }
            val key = stmt.toString().hashCode().toString()
            StoreBuilder
                .from<String, BaseResponse>(fetcher =
                Fetcher.of {
                    val httpResponse: HttpResponse = stmt.execute()
                    httpResponse.body()
                }
            )
                .build()
                .stream(StoreReadRequest.fresh(key, false))
                .collectLatest {
                    // A failed update throws here, so refreshOrders is not toggled.
                    it.throwIfError()
                    if (it is StoreReadResponse.Data) {
                        // The value is toggled rather than set to true, so every successful update
                        // changes it, even a repeated one.
                        refreshOrders.value = !refreshOrders.value
                    }
                }
        }
    }
}
