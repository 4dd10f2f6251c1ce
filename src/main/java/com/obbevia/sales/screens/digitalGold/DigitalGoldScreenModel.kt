/*
 * Backs a digital gold screen with Compose state: metal rates, balances, amount and weight text
 * fields, a selected option index and settings loaded on creation. Each loader builds a GET
 * statement on a relative path, wraps it in a new Store and copies every Data emission into state,
 * ignoring all other responses. Order creation sends form data through PaymentUtils and reports
 * back through showingProgress and goToSuccess. All work runs in screenModelScope with the shared
 * exception handler, so it is cancelled along with the screen model.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.utils.PaymentUtils

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.formData
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class DigitalGoldScreenModel : ScreenModel {

    val rates = mutableStateListOf<MetalRate>()
    val balances = mutableStateListOf<DigitalGoldBalance>()
    var amountValue = mutableStateOf(TextFieldValue(""))
    var weightValue = mutableStateOf(TextFieldValue(""))
    val selectedOption = mutableStateOf(0)
    val settings = mutableStateOf<DigitalGoldSettings?>(null)

    var showingProgress by mutableStateOf(false)
    /**
     * Starts empty and is assigned only by the first callback passed in createOrder.
     */
    var goToSuccess by mutableStateOf("")


    /**
     * Loads settings as soon as the model is built, so settings stays null only until the first
     * Data emission arrives.
     */
    init {
        getDigiSettings()
    }

    fun getMetalRates(metal: String) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val url = "customer-digi-gold/get_metal_rates"
            val request = HttpStatement(
                HttpRequestBuilder().apply {
                    url(url)
                    // The metal is sent as a query parameter on the relative URL.
                    url { parameters.append("metal", metal) }
                    method = HttpMethod.Get
                },
                httpClient,
            )
            // A fresh Store is built on every call, so nothing it caches outlives that call;
            // passing true to cached asks the fetcher for fresh data even when a cached value
            // exists.
            val store = StoreBuilder.from<String, MetalRateResponse>(
                fetcher = Fetcher.of { request.execute().body() },
            ).build()
            // The statement's string form (method and URL) serves as the cache key
            store.stream(
                StoreReadRequest.cached(request.toString().hashCode().toString(), true)
            ).collectLatest {
                // Only Data updates the list; loading, error and other responses fall to Unit, so
                // after a failure the previous rates stay on screen.
                when (it) {
                    is StoreReadResponse.Data -> {
                        // Clearing before adding replaces the list on each emission instead of
                        // appending duplicates when both cached and fresh data arrive.
                        rates.clear()
                        rates.addAll(it.value.data)
                    }

                    else -> Unit
                }
            }
        }
    }

    fun getCurrentBalance(metal: String) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val url = "customer-digi-gold/get_current_balance"
            val request = HttpStatement(
                HttpRequestBuilder().apply {
                    url(url)
                    url { parameters.append("metal", metal) }
                    method = HttpMethod.Get
                },
                httpClient,
            )
            val store = StoreBuilder.from<String, DigitalGoldBalanceResponse>(
                fetcher = Fetcher.of { request.execute().body() },
            ).build()
            store.stream(
                StoreReadRequest.cached(request.toString().hashCode().toString(), true)
            ).collectLatest {
                when (it) {
                    is StoreReadResponse.Data -> {
                        // Same replace-on-emit rule as rates, so balances always mirrors the
                        // latest response.
                        balances.clear()
                        balances.addAll(it.value.data)
                    }

                    else -> Unit
                }
            }
        }
    }

    fun createOrder(amount: String, metal: String, purity: String) {
        // Progress is turned off only by the second and third callbacks; the first callback sets
        // goToSuccess and leaves progress as it is.
        showingProgress = true
        val formData = formData {
            append("amount", amount)
            append("type", "2")
            append("metal", metal)
            append("purity", purity)
        }
        PaymentUtils.createOrder(
            formData,
            screenModelScope,
            {
                goToSuccess = it
            },
            {
                showingProgress = false
            },
            {
                showingProgress = false
            },
        )
    }

    fun getDigiSettings() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val url = "customer-digi-gold/get_digi_settings"
            val request = HttpStatement(
                HttpRequestBuilder().apply {
                    url(url)
                    method = HttpMethod.Get
                },
                httpClient,
            )
            val store = StoreBuilder.from<String, DigitalGoldSettingsResponse>(
                fetcher = Fetcher.of {
                    request.execute().body()
                }
            ).build()

            store.stream(StoreReadRequest.cached(request.toString().hashCode().toString(), true))
                .collectLatest {
                    when (it) {
                        is StoreReadResponse.Data -> {
                            // Replaces the whole settings object, and Compose readers recompose on
                            // the change.
                            settings.value = it.value.data
                        }

                        else -> Unit
                    }

                }
        }
    }
}
