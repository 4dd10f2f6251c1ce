/*
 * Loads one order's details from the customer-app API into observable Compose state, and sends
 * cancel or return requests for single order items. Each call builds a Ktor request, wraps it in
 * an HttpStatement and runs it through a Store5 store that is built new for that call, then
 * collects the store's stream. The details load starts at construction. Cancel and return results
 * go to reloadOrShowWhy, which either starts a new details load or shows a message through
 * snackbarHostState, so the screen must observe both order and that host state.
 */
package com.obbevia.sales.screens.product

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import models.BaseResponse
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

class OrderDetailsScreenModel(order_id: String) : OrderPaymentDetailsScreenModel(order_id) {

    /**
     * Starts as Loading with Initial origin so the screen shows a loading state before any
     * response; every stream emission, whether loading, data or error, then replaces it.
     */
    var order: MutableState<StoreReadResponse<OrderResponse>> = mutableStateOf(StoreReadResponse.Loading(
        StoreReadResponseOrigin.Initial))

    /**
     * Keeps the running details load so that a later call can cancel it.
     */
    private var orderJob: Job? = null

    val snackbarHostState = SnackbarHostState()

    init {
        getOrderDetails()
    }

    fun getOrderDetails() {
        // Cancelling first stops two collectors from writing to order at once, for example when an
        // accepted cancel triggers a reload while the first stream is still being collected.
        orderJob?.cancel()
        orderJob = screenModelScope.launch(coroutineExceptionHandler) {
            val request = HttpRequestBuilder().apply {
                url("customer-app/get_my_order_details")
                url {
                    parameters.append("order_id", order_id)
                }
                method = HttpMethod.Get
            }

            val httpStatement = HttpStatement(request, httpClient)
            // The store key is derived from the prepared request
            val getOrderKey = httpStatement.toString().hashCode().toString()
            // The store is new on each call, so its memory cache starts empty and lives only as
            // long as this coroutine.
            val getOrderStore = StoreBuilder.from(
                fetcher = Fetcher.of {
                    httpStatement.execute().body<OrderResponse>()
                }
            ).build()

            // A cached request with refresh set to true still fetches from the network, and that
            // fetch supplies the data here because the new store has nothing cached.
            val flow = getOrderStore.stream(StoreReadRequest.cached(key = getOrderKey, refresh = true))
            // collectLatest drops unfinished handling of an emission when a newer one arrives.
            flow.collectLatest {
                order.value = it
            }
        }
    }

    /** Details reload once a cancel or return request has been accepted; a refused or failed one shows why. */
    private suspend fun reloadOrShowWhy(response: StoreReadResponse<BaseResponse>, failed: String) {
        when {
            // A status of true counts as accepted; a Data response with status false shows the
            // server's message instead.
            response is StoreReadResponse.Data && response.value.status -> getOrderDetails()
            response is StoreReadResponse.Data -> snackbarHostState.showSnackbar(response.value.message)
            // An error with no message falls back to the caller's text; Loading responses match no
            // branch and are ignored.
            response is StoreReadResponse.Error -> snackbarHostState.showSnackbar(response.errorMessageOrNull() ?: failed)
        }
    }

    fun cancelOrderItem(coi_id: String, reason: String) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val request = HttpRequestBuilder().apply {
                url("customer-app/add_cancel_request")
                contentType(ContentType.MultiPart.FormData)
                // Sends the item id and the reason as multipart form fields.
                setBody(MultiPartFormDataContent(formData {
                    append("coi_id", coi_id)
                    append("reason", reason)
                }))
                method = HttpMethod.Post
            }

            val cancelRequest = HttpStatement(request, httpClient)
            val cancelKey = cancelRequest.toString().hashCode().toString()
            val cancelRequestStore = StoreBuilder.from(
                fetcher = Fetcher.of {
                    cancelRequest.execute().body<BaseResponse>()
                }
            ).build()

            // A fresh request skips any cache, so each call posts to the server.
            val flow = cancelRequestStore.stream(StoreReadRequest.fresh(key = cancelKey))
            flow.collectLatest { reloadOrShowWhy(it, "Cancel request failed") }
        }
    }

    /**
     * Works like cancelOrderItem but posts to the return endpoint and uses its own fallback
     * message.
     */
    fun returnOrderItem(coi_id: String, reason: String) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val request = HttpRequestBuilder().apply {
                url("customer-app/add_return_request")
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    append("coi_id", coi_id)
                    append("reason", reason)
                }))
                method = HttpMethod.Post
            }

            val returnRequest = HttpStatement(request, httpClient)
            val returnKey = returnRequest.toString().hashCode().toString()
            val returnRequestStore = StoreBuilder.from(
                fetcher = Fetcher.of {
                    returnRequest.execute().body<BaseResponse>()
                }
            ).build()

            val flow = returnRequestStore.stream(StoreReadRequest.fresh(key = returnKey))
            flow.collectLatest { reloadOrShowWhy(it, "Return request failed") }
        }
    }
}
