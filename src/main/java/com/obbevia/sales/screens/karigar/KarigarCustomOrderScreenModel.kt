/*
 * Loads one custom order, identified by id, into observable state and lets the caller change its
 * status. Each network call is a Ktor statement wrapped in a Store5 Store built just for that
 * call, whose emission stream is collected in screenModelScope. getCustomOrder writes every
 * emission to order; updateStatus posts the new status and, once the post returns data, calls
 * getCustomOrder again so order reflects the change.
 */
package com.obbevia.sales.screens.karigar

import androidx.compose.runtime.mutableStateOf

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.screens.customOrder.CustomOrderResponse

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
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

class KarigarCustomOrderScreenModel(val id: String) : ScreenModel {

    /**
     * Starts as Loading with the Initial origin, so the UI shows a loading state before the first
     * emission arrives.
     */
    val order = mutableStateOf<StoreReadResponse<CustomOrderResponse>>(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))

    init {
        // The fetch begins as soon as the model is constructed.
        getCustomOrder()
    }

    override fun onDispose() {
        super.onDispose()
    }

    fun getCustomOrder() {
        screenModelScope.launch(coroutineExceptionHandler) {

            val statement = HttpStatement(HttpRequestBuilder().apply {
                url("karigar-app/get_custom_order_details")
                // The order id goes in as a query parameter on the relative path set just above.
                url { parameters.append("id", id) }
                method = HttpMethod.Get
            }, httpClient)

            // The store key is derived from the request's description
            val key = statement.toString().hashCode().toString()

            // The fetcher ignores the key it receives and always runs the same statement, decoding
            // the response as CustomOrderResponse.
            StoreBuilder.from(Fetcher.of { _: String ->
                statement.execute().body<CustomOrderResponse>()
            }).build().stream(StoreReadRequest.cached(key, true)).collectLatest {
                // Every emission, whether Loading, Data or Error, replaces the current value.
                order.value = it
            }
        }
    }

    fun updateStatus(status: String) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val statement = HttpStatement(HttpRequestBuilder().apply {
                url("karigar-app/update_custom_order")
                contentType(ContentType.MultiPart.FormData)
                // The id and new status are sent as multipart form fields.
                setBody(MultiPartFormDataContent(formData {
                    append("id", id)
                    append("status", status)
                }))
                method = HttpMethod.Post
            }, httpClient)

            val key = statement.toString().hashCode().toString()

            // fresh with fallback false skips any cached value and goes straight to the network,
            // without serving cached data if the call fails.
            StoreBuilder.from(Fetcher.of { _: String ->
                statement.execute().body<BaseResponse>()
            }).build().stream(StoreReadRequest.fresh(key, false)).collectLatest {
                // Only a Data response reloads the order. An Error emission is written to order so
                // the UI shows it; Loading emissions leave the current order as it is.
                when (it) {
                    is StoreReadResponse.Data -> getCustomOrder()
                    is StoreReadResponse.Error -> order.value = it
                    else -> {}
                }
            }
        }
    }
}
