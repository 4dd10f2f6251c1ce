/*
 * Loads dashboard counts for one customer or sales person and exposes them as screen state, which
 * starts as StoreReadResponse.Initial. getCountData launches a coroutine that builds a GET
 * statement and wraps it in a Store5 store whose fetcher runs that statement. It then streams
 * every response from the store into mutableState.
 */
package com.obbevia.sales.screens.salesCustomOrder

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.CustomOrderCountResponse
import com.obbevia.sales.models.CustomOrderFilterModel
import com.obbevia.sales.models.CustomOrderStatus
import com.obbevia.sales.models.ListState
import com.obbevia.sales.screens.customOrder.CustomOrder

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class SalesDashboardScreenModel :
    StateScreenModel<StoreReadResponse<CustomOrderCountResponse>>(
        StoreReadResponse.Initial
    ) {
    val filters: SnapshotStateList<CustomOrderFilterModel> = mutableStateListOf()
    val statusList = mutableStateListOf<CustomOrderStatus>()
    val success = mutableStateOf(false)
    val customOrder = mutableStateOf(CustomOrder())
    val listState = mutableStateOf(ListState.LOADING)
    val karigarCount = mutableStateOf("")

    /**
     * The id goes out under a query name chosen by isCustomer. With id "7", true sends c_id=7 and
     * false sends sales_id=7. type is appended in both cases.
     */
    fun getCountData(
        c_id: String,
        type: String,
        isCustomer: Boolean,
    ) {
        // Collection stops when the screen model's scope ends, and exceptions raised while
        // fetching or decoding are handed to coroutineExceptionHandler.
        screenModelScope.launch(coroutineExceptionHandler){
            val httpStatement =
                HttpStatement(
                    builder = HttpRequestBuilder().apply {
                        url("sales-app/get_sales_dashboard")
                        url {
                            if (isCustomer){
                                parameters.append("c_id", c_id)
                            }else{
                                parameters.append("sales_id", c_id)
                            }
                            parameters.append("type", type)
                        }
                        method = HttpMethod.Get
                    }, client = httpClient,
                )
            // A new store is built on every call, so its fetcher always runs this call's
            // statement.
            val store =
                StoreBuilder.from(
                    fetcher =
                    Fetcher.of {
                        httpStatement.execute().body<CustomOrderCountResponse>()
                    },
                ).build()
            // The cache key is the hash of the statement's string form. Passing true requests a
            // network fetch even when a cached value exists.
            store.stream(StoreReadRequest.cached(httpStatement.toString().hashCode().toString(), true))
                .collectLatest {
                    // Loading, data and error responses all replace the state in turn.
                    mutableState.value = it
                }
        }
    }
}
