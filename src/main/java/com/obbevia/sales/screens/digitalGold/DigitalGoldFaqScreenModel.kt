/*
 * Loads the digital-gold FAQ list once, when the screen model is created, and exposes it as
 * Compose state. getData prepares a GET request, wraps its execution in a Store fetcher and
 * streams a cached read, and each Data or Error emission overwrites faqs, which the UI reads. The
 * work runs in screenModelScope, so collection stops when the model is disposed.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

class DigitalGoldFaqScreenModel : ScreenModel {
    /**
     * Starts as Loading(Initial) and is replaced by Data, or by Error when a fetch fails.
     */
    val faqs = mutableStateOf<StoreReadResponse<DigitalGoldFaqResponse>>(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))

    init {
        // Kotlin runs initializers in declaration order, so faqs already holds its Loading value
        // before this fetch can write to it.
        getData()
    }

    override fun onDispose() {
        super.onDispose()

    }


    private fun getData() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val request = httpClient.prepareGet {
                url("customer-digi-gold/get_digi_faqs")
            }

            // Cache key derived from the prepared request
            val key = request.toString().hashCode().toString()

            // A new Store is built on every call, so its cache lasts only for this collection; the
            // refresh flag true asks it to run the fetcher even when cached data exists.
            StoreBuilder.from(
                fetcher = Fetcher.of {
                    // An exception thrown while executing or deserializing reaches the collector
                    // as StoreReadResponse.Error.Exception.
                    request.execute().body<DigitalGoldFaqResponse>()
                }
            ).build().stream(StoreReadRequest.cached(key, true)).collectLatest {
                // Loading and NoNewData are ignored; Data and Error replace faqs.
                when (it) {
                    is StoreReadResponse.Data -> faqs.value = it
                    is StoreReadResponse.Error.Exception -> faqs.value = it
                    is StoreReadResponse.Error.Message -> faqs.value = it
                    is StoreReadResponse.Loading -> Unit
                    is StoreReadResponse.NoNewData -> Unit
                    else -> Unit
                }
            }
        }
    }

}
