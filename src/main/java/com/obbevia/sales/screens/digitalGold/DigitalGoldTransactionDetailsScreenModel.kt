/*
 * Loads one digital gold transaction's details into observable Compose state, looked up either by
 * payment id or by order id, and fetches a receipt as HTML to export as a PDF. Each method
 * launches a coroutine in screenModelScope with the shared exception handler and prepares a GET
 * request. It then builds a new Store whose fetcher runs that request and collects a cached read
 * with refresh. Both detail loaders write the same transaction state, so whichever emits last is
 * shown.
 */
package com.obbevia.sales.screens.digitalGold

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

class DigitalGoldTransactionDetailsScreenModel : ScreenModel {
    /**
     * Stays null until a Data response arrives; non-Data responses never reset it.
     */
    val transaction: MutableState<DigitalGoldTransaction?> = mutableStateOf(null)
    /**
     * The dcp_id argument is sent as the payment_id query parameter.
     */
    fun getDataById(dcp_id: String) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val request = httpClient.prepareRequest {
                url("customer-digi-gold/get_transaction_details")
                url { parameters.append("payment_id", dcp_id) }
                method = HttpMethod.Get
            }
            // Cache key derived from the prepared request
            val key = "$request".hashCode().toString()
            // A new Store is built on every call, so nothing it holds is shared between calls; the
            // fetcher ignores the key and runs the captured request.
            val store = StoreBuilder.from<String, DigitalGoldTransactionResponse>(
                fetcher = Fetcher.of { request.execute().body<DigitalGoldTransactionResponse>() },
            ).build()
            // A cached read with refresh set to true returns any cached value and also forces a
            // network fetch.
            val dataFlow = store.stream(
                StoreReadRequest.cached(
                    key = key,
                    refresh = true,
                )
            )
            // Loading, NoNewData and Error responses are ignored here, so a failed load leaves the
            // previous transaction in place.
            dataFlow.collectLatest {
                if (it is StoreReadResponse.Data<DigitalGoldTransactionResponse>) {
                    transaction.value = it.value.data
                }
            }
        }
    }

    /**
     * Same pipeline as getDataById, but against the purchase details endpoint with an order_id
     * parameter.
     */
    fun getDataByOrderId(order_id: String) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val request = httpClient.prepareRequest {
                url("customer-digi-gold/get_purchase_details")
                url { parameters.append("order_id", order_id) }
                method = HttpMethod.Get
            }
            val key = "$request".hashCode().toString()
            val store = StoreBuilder.from<String, DigitalGoldTransactionResponse>(
                fetcher = Fetcher.of { request.execute().body<DigitalGoldTransactionResponse>() },
            ).build()
            val dataFlow = store.stream(
                StoreReadRequest.cached(
                    key = key,
                    refresh = true,
                )
            )
            dataFlow.collectLatest {
                if (it is StoreReadResponse.Data<DigitalGoldTransactionResponse>) {
                    transaction.value = it.value.data
                }
            }
        }
    }

    fun getReceiptHtml(dcp_id: String) {
        // Network and body reading run on Dispatchers.Default; UI-facing work is switched back to
        // the main thread below.
        screenModelScope.launch(Dispatchers.Default + coroutineExceptionHandler) {
            val request = httpClient.prepareRequest {
                url("customer-digi-gold/get_receipt_pdf")
                url { parameters.append("dcp_id", dcp_id) }
                method = HttpMethod.Get
            }
            val key = "$request".hashCode().toString()
            // The response body is read as a raw String, which is treated as the receipt HTML.
            val store = StoreBuilder.from<String, String>(
                fetcher = Fetcher.of { request.execute().body<String>() },
            ).build()
            val dataFlow = store.stream(
                StoreReadRequest.cached(
                    key = key,
                    refresh = true,
                )
            )
            dataFlow.collectLatest {
                if (it is StoreReadResponse.Data<String>) {
                    // Main.immediate runs the block without redispatching when the collector is
                    // already on the main thread.
                    withContext(Dispatchers.Main.immediate) {
                        // A null payload exports nothing; the file name is built from the id, so
                        // dcp_id 42 gives digi_metal_42.
                        it.dataOrNull()?.also { html ->
                            exportToPdf(AppContext, html, "digi_metal_$dcp_id")
                        }
                    }
                } else if (it is StoreReadResponse.Error) withContext(Dispatchers.Main.immediate) {
                    // The whole Error response is handed over, not only its message.
                    showReceiptError(it)
                }
            }
        }
    }
}
