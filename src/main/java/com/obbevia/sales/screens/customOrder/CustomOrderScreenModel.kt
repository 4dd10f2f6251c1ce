/*
 * Loads one custom order by id into Compose state and posts status changes for it. Creating
 * CustomOrderScreenModel starts a fetch right away. getCustomOrder builds a GET request, wraps it
 * in a new Store5 store keyed by a hash of the request's text, and streams each loading, data or
 * error response into order. updateStatus posts the id and status as multipart form data through a
 * similar store, then reloads the order on success or puts the error into order. Both calls run in
 * screenModelScope with the shared coroutineExceptionHandler.
 */
package com.obbevia.sales.screens.customOrder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import cafe.adriel.voyager.core.model.ScreenModel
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
import kotlinx.coroutines.launch

import models.BaseResponse

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

class CustomOrderScreenModel(val id: String) : ScreenModel {
    val orders: SnapshotStateList<CustomOrder> = mutableStateListOf<CustomOrder>()
    /**
     * Starts as Loading with the Initial origin, so the UI has a loading state before the first
     * response arrives.
     */
    val order: MutableState<StoreReadResponse<CustomOrderResponse>> =
        mutableStateOf<StoreReadResponse<CustomOrderResponse>>(StoreReadResponse.Loading(
        StoreReadResponseOrigin.Initial))

    /**
     * Fetching here means order leaves its Loading state without the UI having to call anything.
     */
    init {
        getCustomOrder()
    }

    fun getCustomOrder() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val request = HttpStatement(HttpRequestBuilder().apply {
                url("customer-app/get_custom_order_details")
                url {
                    // The order id travels as a query parameter on the GET request.
                    parameters.append("id", id)
                }
                method = HttpMethod.Get
            }, httpClient)
            // The fetcher below ignores this key, so it only names the request inside this newly
            // built store.
            val requestKey = request.toString().hashCode().toString()
            val store: Store<String, CustomOrderResponse> =
                StoreBuilder.from(fetcher = Fetcher.of { _: String ->
                    request.execute().body<CustomOrderResponse>()
                }).build()

            // Asks the store to serve any cached value for the key and also to run the fetcher.
            val storeRequest = StoreReadRequest.cached(key = requestKey, refresh = true)

            store.stream(storeRequest)
                .collectLatest {
                    // Every emission replaces the state, so Loading and Error responses also reach
                    // the UI, not just Data.
                    order.value = it
                }
        }
    }

    fun updateStatus(status: String) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val request = HttpStatement(HttpRequestBuilder().apply {
                url("customer-app/update_custom_order")
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    append("id", id)
                    append("status", status)
                }))
                method = HttpMethod.Post
            }, httpClient)
            val requestKey = request.toString().hashCode().hashCode().toString()
            val store: Store<String, BaseResponse> =
                StoreBuilder.from(fetcher = Fetcher.of { _: String ->
                    request.execute().body<BaseResponse>()
                }).build()

            // The second argument, false, means the fetcher is always run and no stored value is
            // used in its place.
            val storeRequest =
                StoreReadRequest.fresh(requestKey, false)

            store.stream(storeRequest)
                .collectLatest {
                    // Reload the order once the status update succeeded; an error is shown in its place
                    if (it is StoreReadResponse.Data) {
                        getCustomOrder()
                    } else if (it is StoreReadResponse.Error) order.value = it
                }
        }
    }
}
