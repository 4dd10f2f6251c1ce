/*
 * Loads one custom order by id over HTTP and publishes each Store read response as the screen
 * state. It also lets the screen change the order's status or delete the order. Every action
 * launches in screenModelScope with the shared coroutineExceptionHandler and prepares a Ktor
 * request. It then builds a new Store whose fetcher runs that request and collects the stream it
 * returns. A status update reloads the order on success and otherwise shows a snackbar; a
 * successful delete signals goBack.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.material3.SnackbarHostState
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.screens.customOrder.CustomOrderResponse

import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import models.BaseResponse

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * The state starts as Initial and is then overwritten by each response the load stream emits, such
 * as Loading followed by Data or Error.
 */
class SalesCustomOrderScreenModel(
    val id: String
) : StateScreenModel<StoreReadResponse<out CustomOrderResponse>>(
    StoreReadResponse.Initial
) {

    /**
     * With no replay or buffer, an emit made while nothing is collecting is lost, so the screen
     * has to be collecting before a delete completes.
     */
    val goBack = MutableSharedFlow<Unit>()
    val snackbarHostState = SnackbarHostState()

    init {
        // Starts the first load when the model is created, so the screen does not have to request
        // it.
        getCustomOrder()
    }

    fun getCustomOrder() {
        screenModelScope.launch(coroutineExceptionHandler) {

            val client = httpClient
            val url = "sales-app/get_custom_order_details"

            val request = client.prepareRequest {
                url(url)
                url {
                    // The id is sent as a query parameter, not in a body, because the request is a
                    // GET.
                    parameters.append("id", id)
                }
                method = HttpMethod.Get
            }
            // Store cache key derived from the prepared request
            val token = request.toString().hashCode().toString()

            // The key argument is ignored, so the fetcher always runs this one prepared request.
            val fetcher = Fetcher.of { _: String ->
                val response = request.execute()
                response.body<CustomOrderResponse>()
            }

            StoreBuilder.from(fetcher = fetcher).build()
                .stream(StoreReadRequest.cached(token, true)).collectLatest {
                    // Each call to getCustomOrder launches another collector that writes to this
                    // same state.
                    mutableState.value = it
                }
        }
    }

    /** Sets the order's status, then loads the order again. */
    fun updateStatus(status: String) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val request = httpClient.prepareRequest {
                url("sales-app/update_custom_order")
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    append("id", id)
                    append("status", status)
                }))
                method = HttpMethod.Post
            }
            // fresh with refresh false fetches once from the network and does not read any cached
            // value first.
            StoreBuilder.from(fetcher = Fetcher.of { _: String -> request.execute().body<BaseResponse>() }).build()
                .stream(StoreReadRequest.fresh(request.toString().hashCode().toString(), false)).collectLatest {
                    // Branch order matters: Data with status true reloads the order, Data with
                    // status false shows the server message, and Error shows its message or a
                    // fallback text.
                    when {
                        it is StoreReadResponse.Data && it.value.status -> getCustomOrder()
                        it is StoreReadResponse.Data -> snackbarHostState.showSnackbar(it.value.message)
                        it is StoreReadResponse.Error -> snackbarHostState.showSnackbar(it.errorMessageOrNull() ?: "Status update failed")
                    }
                }
        }
    }

    fun deleteOrder() {
        screenModelScope.launch(coroutineExceptionHandler) {

            val client = httpClient
            val url = "sales-app/delete_custom_order"

            val request = client.prepareRequest {
                url(url)
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(
                    formData {
                        append("id", id)
                    }
                ))
                method = HttpMethod.Post
            }
            // Store cache key derived from the prepared request
            val token = request.toString().hashCode().toString()

            val fetcher = Fetcher.of { _: String ->
                val response = request.execute()
                response.body<BaseResponse>()
            }

            StoreBuilder.from(fetcher = fetcher).build()
                .stream(StoreReadRequest.cached(token, true)).collectLatest {
                    // Errors and a false status do nothing here, so the user stays on the screen
                    // and sees no message.
                    if (it is StoreReadResponse.Data && it.dataOrNull()?.status == true)
                        goBack.emit(Unit)
                }
        }
    }
}
