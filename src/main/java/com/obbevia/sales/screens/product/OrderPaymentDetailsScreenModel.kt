/*
 * Fetches an order's receipt as HTML and turns it into a PDF. getReceiptHtml starts a coroutine in
 * screenModelScope, builds a GET request carrying the order id, and streams the result through a
 * one-off Store5 store. Text that arrives is passed to exportToPdf, and errors are passed to
 * showReceiptError.
 */
package com.obbevia.sales.screens.product

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.AppContext
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.exportToPdf
import com.obbevia.sales.showReceiptError

import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

open class OrderPaymentDetailsScreenModel (val order_id: String) : ScreenModel {
    fun getReceiptHtml() {
        screenModelScope.launch {
            val httpRequestResource = httpClient.prepareGet {
                url(
                    "customer-app/get_invoice_html"
                )
                // This second url block adds order_id as a query parameter to the path set just
                // above.
                url {
                    parameters.append("order_id", order_id)
                }
            }
            // The cache key is the hash of the prepared request's string form, turned back into a
            // string.
            val key = httpRequestResource.toString().hashCode().toString()

            // A new store is built on every call, so nothing cached by an earlier call is reused.
            // With refresh set to true, the store runs the fetcher.
            StoreBuilder.from<String, String>(
                fetcher = Fetcher.of { httpRequestResource.execute().body() }
            )
                .build()
                .stream(StoreReadRequest.cached(key, true))
                .collectLatest { storeResponse: StoreReadResponse<String> ->
                    if (storeResponse is StoreReadResponse.Data) {
                        // Only Data responses with a value reach export; an error is shown and
                        // loading and no-new-data are dropped.
                        storeResponse.dataOrNull()?.let {
                            // The PDF is named from the order id, for example "order_42" when
                            // order_id is "42".
                            exportToPdf(AppContext, it, "order_$order_id")
                        }
                    } else if (storeResponse is StoreReadResponse.Error) {
                        showReceiptError(storeResponse)
                    }
                }
        }
    }
}
