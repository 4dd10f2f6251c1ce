/*
 * Loads one advance payment's transaction details into observable Compose state and, on demand,
 * fetches its receipt for PDF export. Both paths build a GET request on the shared httpClient,
 * wrap it in a newly built Store5 store and collect that store's stream on a background
 * dispatcher. They switch to the main dispatcher before touching state or UI, and the model's
 * coroutine scope owns every collection.
 */
package com.obbevia.sales.screens.advancePayment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.AppContext
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.exportToPdf
import com.obbevia.sales.showReceiptError

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class AdvancePaymentTransactionDetailsScreenModel(val dcp_id: String) : ScreenModel {

    /**
     * Stays null until the first Data response arrives, so readers must handle the null case.
     */
    val transaction: MutableState<AdvancePaymentTransaction?> = mutableStateOf(null)

    init {
        // Loading starts at construction, so each model instance requests its details without any
        // caller action.
        getData()
    }

    fun getData() {
        screenModelScope.launch(Dispatchers.Default + coroutineExceptionHandler) {
            val request = HttpStatement(HttpRequestBuilder().apply {
                url("customer-adv-payment/get_transaction_details")
                parameter("payment_id", dcp_id)
                method = HttpMethod.Get
            }, httpClient)

            val fetcher = Fetcher.of<String, AdvancePaymentTransactionResponse> { request.execute().body() }

            val storeBuilder = StoreBuilder.from(fetcher)

            val store = storeBuilder.build()

            // The cache key is derived from the prepared request's string form
            store.stream(StoreReadRequest.cached(request.toString().hashCode().toString(), true))
                .collectLatest { response ->
                    if (response is StoreReadResponse.Data) {
                        // Compose state is written on the main thread; immediate skips a
                        // redispatch when already there.
                        withContext(Dispatchers.Main.immediate) {
                            transaction.value = response.value.data
                        }
                    }
                }
        }
    }

    fun getReceiptHtml() {
        screenModelScope.launch(Dispatchers.Default + coroutineExceptionHandler) {
            val request = HttpStatement(HttpRequestBuilder().apply {
                url("customer-adv-payment/get_receipt_pdf")
                // The same id goes out as dcp_id here but as payment_id in the details request.
                parameter("dcp_id", dcp_id)
                method = HttpMethod.Get
            }, httpClient)

            val fetcher = Fetcher.of<String, String> { request.execute().body() }

            val storeBuilder = StoreBuilder.from(fetcher)

            val store = storeBuilder.build()

            store.stream(StoreReadRequest.cached(request.toString().hashCode().toString(), true))
                .collectLatest { response ->
                    if (response is StoreReadResponse.Data) {
                        withContext(Dispatchers.Main.immediate) {
                            response.dataOrNull()?.let {
                                // The file name is "advance_payment_" plus the id, for example
                                // "advance_payment_42" for id 42.
                                exportToPdf(AppContext, it, "advance_payment_" + dcp_id)
                            }
                        }
                    } else if (response is StoreReadResponse.Error) withContext(Dispatchers.Main.immediate) {
                        showReceiptError(response)
                    }
                }
        }
    }
}
