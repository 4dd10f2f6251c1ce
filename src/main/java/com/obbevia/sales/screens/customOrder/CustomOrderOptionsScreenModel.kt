/*
 * Loads the custom order options of one type and lets the sales app add a new option. Each
 * operation wraps a prepared Ktor request in a newly built Store5 store and collects its stream in
 * screenModelScope, so the work ends with the screen model. The screen state receives every
 * response from the load stream, while `all` holds the list from the latest Data response. Adding
 * an option posts a form and then starts a new load, which refreshes both the state and the list.
 */
package com.obbevia.sales.screens.customOrder

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import cafe.adriel.voyager.core.model.StateScreenModel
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
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * `type` is sent as a query parameter when loading and as a form field when adding; `isSales`
 * chooses only the load endpoint.
 */
class CustomOrderOptionsScreenModel(
    val type : String,
    val isSales : Boolean
) : StateScreenModel<StoreReadResponse<CustomOrderOptionsResponse>>(StoreReadResponse.Initial) {

    /**
     * A snapshot list, so composables that read it recompose when it is cleared or refilled.
     */
    var all : SnapshotStateList<CustomOrderOption> = mutableStateListOf()

    init {
        // The first load starts when the model is created, so the state leaves Initial without any
        // call from the screen.
        getData()
    }

    fun getData() {
        screenModelScope.launch (coroutineExceptionHandler){
            var endPoint = ""
            if (isSales){
                endPoint = "sales-app/get_custom_order_options"
            }

            else{
                endPoint = "customer-app/get_custom_order_options"
            }

            val builder = HttpRequestBuilder().apply {
                url(endPoint)
                url { parameters.append("type", type) }
                method = HttpMethod.Get
            }
            // The request is only prepared here; the fetcher executes it.
            val request = HttpStatement(builder, httpClient)

            // The cache key is the hash of the statement's string form, converted back to a
            // String.
            val key = request.toString().hashCode().toString()

            // A new store is built on every call, so nothing cached by an earlier call is reused.
            val store = StoreBuilder.from(
                fetcher = Fetcher.of {
                    request.execute().call.body<CustomOrderOptionsResponse>()
                }
            ).build()

            store.stream(
                request= StoreReadRequest.cached(
                    key = key,
                    refresh = true
                )
            ).collectLatest {
                // Loading, Data and Error responses all reach the state, so the screen can show
                // progress and failures.
                mutableState.value = it

                if (it is StoreReadResponse.Data){
                    all.clear()
                    // If a Data response carries no list, `all` is left empty after the clear.
                    it.dataOrNull()?.data?.let { all.addAll(it) }
                }
            }
        }
    }

    fun addData(name : String) {
        screenModelScope.launch (coroutineExceptionHandler){
            // This endpoint is always the sales-app one, whatever isSales is.
            var endPoint = "sales-app/add_custom_order_option"

            val builder = HttpRequestBuilder().apply {
                url(endPoint)
                contentType(ContentType.MultiPart.FormData)
                setBody(
                   MultiPartFormDataContent(
                       formData {
                           append("name", name)
                           append("type", type)
                       }
                   )
                )
                method = HttpMethod.Post
            }
            // The request is only prepared here; the fetcher executes it.
            val request = HttpStatement(builder, httpClient)

            val key = request.toString().hashCode().toString()

            val store = StoreBuilder.from(
                fetcher = Fetcher.of {
                    // The BaseResponse body is not inspected; only the arrival of a non-Loading
                    // response matters below.
                    request.execute().call.body<BaseResponse>()
                }
            ).build()

            store.stream(
                request= StoreReadRequest.fresh(
                    key = key,
                    fallBackToSourceOfTruth = false
                )
            ).collectLatest {
               // Runs once the add stream answers with data or an error, then reloads the whole list.
               if (it !is StoreReadResponse.Loading) getData()
            }
        }
    }

}
