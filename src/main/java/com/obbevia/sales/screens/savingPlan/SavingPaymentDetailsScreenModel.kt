/*
 * Downloads the receipt for one scp_id as a string over HTTP and passes it to exportToPdf, or
 * shows the failure through showReceiptError. Each call builds a GET request and wraps it in an
 * HttpStatement. It then builds a Store5 store around that statement and streams one read with
 * refresh enabled. The network work runs on Dispatchers.Default, and the export and error calls
 * switch to Dispatchers.Main.immediate.
 */
package com.obbevia.sales.screens.savingPlan

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.AppContext
import com.obbevia.sales.exportToPdf
import com.obbevia.sales.showReceiptError
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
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

class SavingPaymentDetailsScreenModel : ScreenModel {
    fun getReceiptHtml(scp_id: String) {

        // The job belongs to screenModelScope, so it is cancelled with the screen model, and
        // uncaught exceptions go to coroutineExceptionHandler.
        screenModelScope.launch(Dispatchers.Default + coroutineExceptionHandler) {
            val builder = HttpRequestBuilder().apply {
                url("customer-scheme/get_receipt_pdf")
                url {
                    // The id is sent as a query parameter on the relative path.
                    parameters.append("scp_id", scp_id)
                }
                method = HttpMethod.Get
            }
            val statement = HttpStatement(builder, httpClient)

            // The cache key is derived from the request description
            val key = statement.toString().hashCode().toString()

            // The key passed in is ignored, so every fetch runs this same statement.
            val fetcher: Fetcher<String, String> =
                Fetcher.of { _: String ->
                    statement.execute().body<String>()
                }

            // A new store is built on each call, so nothing it caches carries over to later calls.
            val cache = StoreBuilder.from(fetcher).build()

            // With refresh = true, the fetcher runs even when cached data exists, and
            // collectLatest cancels handling of an older emission when a newer one arrives.
            cache.stream(
                StoreReadRequest
                    .cached(key, refresh = true),
            ).collectLatest { response ->
                when (response) {
                    is StoreReadResponse.Data -> {
                        withContext(Dispatchers.Main.immediate) {
                            // A Data response without a value exports nothing.
                            response.dataOrNull()?.let {
                                exportToPdf(
                                    AppContext,
                                    it,
                                    "saving_scheme_$scp_id",
                                )
                            }
                        }
                    }

                    is StoreReadResponse.Error -> withContext(Dispatchers.Main.immediate) {
                        // Fetch failures arrive here as Error responses instead of being thrown,
                        // while loading and other responses fall through and are ignored.
                        showReceiptError(response)
                    }

                    else -> {}
                }
            }
        }
    }
}
