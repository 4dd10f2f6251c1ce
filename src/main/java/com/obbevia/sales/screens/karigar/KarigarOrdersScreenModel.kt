/*
 * Keeps the current order filter and turns it into a paged stream of order products, building a
 * new pager whenever a different filter is set. The model also tracks selected item ids, a
 * delete-mode flag and a refresh toggle. updateStatus posts the selected ids with a status as
 * multipart form data. On a data response it clears the selection and flips the toggle so
 * observers can reload.
 */
package com.obbevia.sales.screens.karigar

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.api.json
import com.obbevia.sales.models.CustomOrderFilter
import com.obbevia.sales.screens.product.OrderProduct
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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import models.BaseResponse
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class KarigarOrdersScreenModel(val initialFilter: CustomOrderFilter) : ScreenModel {
    private val _filter = MutableStateFlow(initialFilter)
    private val filter: StateFlow<CustomOrderFilter> = _filter

    fun setNew(filter: CustomOrderFilter) {
        // Stores a copy made with copy() rather than the caller's instance.
        _filter.value = filter.copy()
    }

    fun getLatestFilter() = filter.value

    fun updateStatus(status: String) {
        // Runs in screenModelScope, so the request is cancelled when the model is disposed; any
        // thrown error goes to coroutineExceptionHandler.
        screenModelScope.launch(coroutineExceptionHandler) {
            val url = "karigar-app/update_app_order_item"
            val builder = HttpRequestBuilder()
            builder.url(url)
            builder.contentType(ContentType.MultiPart.FormData)
            builder.setBody(
                MultiPartFormDataContent(
                    formData {
                        // toSet removes repeated ids before they are encoded as a JSON array
                        // string, so a selection of a, a, b is sent as ["a","b"].
                        append(
                            "coi_ids",
                            json.encodeToString(selectedItems.toSet().toList())
                        )
                        append("status", status)
                    }
                )
            )
            builder.method = HttpMethod.Post
            val statement = HttpStatement(builder, httpClient)
            // Store key derived from the prepared request
            val key = statement.toString().hashCode().toString()
            // A new single-use store is built on each call, and the fresh request makes it run the
            // fetcher instead of serving a cached value.
            StoreBuilder.from(fetcher = Fetcher.of { _: String ->
                statement.execute().body<BaseResponse>()
            }).build().stream(
                StoreReadRequest.fresh(key, false)
            ).collectLatest { data ->
                if (data is StoreReadResponse.Data) {
                    // Only a Data response clears the selection; loading and error responses leave
                    // it unchanged.
                    selectedItems.clear()
                    // Flipping the boolean changes its value on every success, so observers see a
                    // change even after repeated updates.
                    refreshOrders.value = !refreshOrders.value
                }
            }
        }
    }

    val deleteMode = mutableStateOf(false)
    /**
     * Holds the ids that updateStatus reads when it builds its request.
     */
    val selectedItems = mutableStateListOf<String>()
    val refreshOrders = mutableStateOf(false)

    /**
     * flatMapLatest drops the previous pager's flow when a new filter arrives, and each pager
     * loads 30 items per page.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingFlow: Flow<PagingData<OrderProduct>> = filter.filterNotNull().distinctUntilChanged().flatMapLatest { newFilter ->
        Pager(config = PagingConfig(pageSize = 30), pagingSourceFactory = {
            OrderProductSource(newFilter)
        }).flow
    }
}
