/*
 * Loads an advance-payment order's details into observable Compose state and fetches a receipt to
 * export as a PDF. Building the model starts the details fetch, while the receipt fetch runs only
 * when getReceiptHtml is called. Both paths prepare a Ktor GET, wrap it in a Store fetcher keyed
 * by a hash of the request's string form, and stream a cached read with refresh. Both coroutines
 * run in screenModelScope, so they end when the model is disposed.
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
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class AdvancePaymentSuccessScreenModel(val order_id: String) : ScreenModel {

    /**
     * Stays null until the first Data response arrives; later responses overwrite it.
     */
    val transaction: MutableState<AdvancePaymentTransaction?> = mutableStateOf<AdvancePaymentTransaction?>(null)

init {
    // Starts the fetch as soon as the model is built, so callers do not need to call getData.
    getData()
}

    fun getData(){
        screenModelScope.launch(coroutineExceptionHandler) {
            val req = httpClient.prepareRequest {
                url("customer-adv-payment/get_purchase_details")
                url {
                    parameters.append("order_id", order_id)
                }
                method = HttpMethod.Get
            }

            // Cache key derived from the prepared request
            val key = req.toString().hashCode().toString()

            // A new Store is built on each call, so nothing cached is shared between calls.
            // refresh = true makes the fetcher run even when a cached value exists.
            StoreBuilder.from<String, AdvancePaymentTransactionResponse>(
                Fetcher.of { key ->
                    val res = req.execute()
                    res.call.body()
                }
            ).build().stream(StoreReadRequest.cached(key, refresh = true))
                .collectLatest {
                    // Loading, Error, NoNewData and Initial are ignored, so a failed fetch leaves
                    // transaction unchanged.
                    when (it) {
                        is StoreReadResponse.Data -> {
                            // Only the response's inner data field is kept.
                            transaction.value = it.value.data
                        }

                        is StoreReadResponse.Loading -> {}
                        is StoreReadResponse.Error -> {}
                        is StoreReadResponse.NoNewData -> {}
                        StoreReadResponse.Initial -> {}
                    }
                }
        }
    }

    fun getReceiptHtml(dcp_id: String){
        // Dispatchers.Default keeps the request and stream handling off the main thread; UI work
        // is switched back to Main below.
        screenModelScope.launch(Dispatchers.Default + coroutineExceptionHandler) {
            val req = httpClient.prepareRequest {
                url("customer-adv-payment/get_receipt_pdf")
                url {
                    parameters.append("dcp_id", dcp_id)
                }
                method = HttpMethod.Get
            }

            // Cache key derived from the prepared request
            val key = req.toString().hashCode().toString()

            StoreBuilder.from<String, String>(
                Fetcher.of { key ->
                    val res = req.execute()
                    // The body is read as a String, which is the HTML passed to exportToPdf.
                    res.call.body()
                }
            ).build().stream(StoreReadRequest.cached(key, refresh = true))
                .collectLatest {
                    when (it) {
                        is StoreReadResponse.Data -> {
                            // Main.immediate runs the export without re-dispatching when already
                            // on the main thread. For example, a dcp_id of 42 gives the file name
                            // advance_payment_42.
                            withContext(Dispatchers.Main.immediate) {
                                it.dataOrNull()?.let { it1 ->
                                    exportToPdf(AppContext, it1, "advance_payment_${dcp_id}")
                                }
                            }
                        }

                        is StoreReadResponse.Loading -> {}
                        is StoreReadResponse.Error -> withContext(Dispatchers.Main.immediate) {
                            // The whole Error response is passed on.
                            showReceiptError(it)
                        }
                        is StoreReadResponse.NoNewData -> {}
                        StoreReadResponse.Initial -> {}
                    }
                }
        }
    }
}
