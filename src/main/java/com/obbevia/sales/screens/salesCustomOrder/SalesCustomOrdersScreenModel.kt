/*
 * Adds a delete mode to the custom orders screen model. The UI collects order ids in
 * selectedItems, and deleteOrders posts them to the server in a single multipart request. The
 * result is reported through Compose state: on success, delete mode and the selection are cleared
 * and refreshOrders is toggled. On failure, a message is shown through snackbarHostState, which a
 * screen must host for the message to appear.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.api.json
import com.obbevia.sales.models.CustomOrderFilter
import com.obbevia.sales.screens.customOrder.CustomOrdersScreenModel
import io.ktor.client.call.body
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import models.BaseResponse
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class SalesCustomOrdersScreenModel(initialFilter: CustomOrderFilter):CustomOrdersScreenModel(initialFilter) {

    val deleteMode = mutableStateOf(false)
    val selectedItems = mutableStateListOf<String>()
    val snackbarHostState = SnackbarHostState()

    fun deleteOrders() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val statement = httpClient.preparePost {
                url("sales-app/delete_custom_order")
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    // The ids go in one form field as a JSON array, for example ["a","b"]. toList
                    // takes a snapshot of the selection at the moment the request is built.
                    append("ids", json.encodeToString(selectedItems.toList()))
                }))
            }
            // The store key comes from the hash of the statement's string form. The fresh request
            // makes the store call the fetcher instead of returning cached data.
            val key = statement.toString().hashCode().toString()
            StoreBuilder.from<String, BaseResponse>(Fetcher.of {
                statement.execute().body<BaseResponse>()
            }).build().stream(StoreReadRequest.fresh(key, false)).collectLatest {
                when (it) {
                    is StoreReadResponse.Data -> {
                        deleteMode.value = false
                        selectedItems.clear()
                        // Flipping the value, rather than setting it, changes the state on every
                        // successful delete.
                        refreshOrders.value = !refreshOrders.value
                    }

                    is StoreReadResponse.Error -> snackbarHostState.showSnackbar(it.errorMessageOrNull() ?: "Could not delete the orders")

                    else -> {}
                }
            }
        }
    }
}
