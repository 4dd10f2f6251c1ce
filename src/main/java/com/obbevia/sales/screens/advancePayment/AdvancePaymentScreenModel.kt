/*
 * Holds the state of an advance-payment screen and fills it from network calls run in the screen
 * model's coroutine scope. Balances and digital gold settings are each fetched through a Store
 * built around a prepared GET. Each data emission is copied into Compose state on the main
 * dispatcher. Order creation goes through PaymentUtils, whose callbacks toggle showingProgress and
 * set goToSuccess.
 */
package com.obbevia.sales.screens.advancePayment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.screens.digitalGold.DigitalGoldSettings
import com.obbevia.sales.screens.digitalGold.DigitalGoldSettingsResponse
import com.obbevia.sales.utils.PaymentUtils
import io.ktor.client.call.body
import io.ktor.client.request.forms.formData
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class AdvancePaymentScreenModel: ScreenModel {

    /**
     * Snapshot list that each balance emission clears and refills, so it holds only the latest
     * response.
     */
    val balances = mutableStateListOf<AdvancePaymentBalance>()
    var amountValue: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    val settings = mutableStateOf<DigitalGoldSettings?>(null)
    var showingProgress by mutableStateOf(false)
    /**
     * Stays an empty string until the first createOrder callback passes in a value.
     */
    var goToSuccess by mutableStateOf("")

    init {
        // Settings start loading as soon as the model is created. Balances load only when
        // getCurrentBalance is called.
        getDigiSettings()
    }

    fun getCurrentBalance() {
        screenModelScope.launch(Dispatchers.Default + coroutineExceptionHandler) {
            val statement = httpClient.prepareGet {
                url("customer-adv-payment/get_current_balance")
            }
            // The key is the hash of the statement's string form. A new Store is built on every
            // call, so the key only matters inside this one stream.
            val key = statement.toString().hashCode().toString()
            val store = StoreBuilder.from(Fetcher.of { _: String ->
                statement.execute().body<AdvancePaymentBalanceResponse>()
            }).build()
            // cached(key, true) also asks for a refresh. Only Data responses are applied, so other
            // responses leave the list unchanged.
            store.stream(StoreReadRequest.cached(key, true)).collectLatest {
                if (it is StoreReadResponse.Data) {
                    // The fetch runs on Default, so state is switched to the main dispatcher
                    // before it is mutated.
                    withContext(Dispatchers.Main.immediate) {
                        balances.clear()
                        balances.addAll(it.value.data)
                    }
                }
            }
        }
    }

    fun createOrder(amount: String) {
        // Progress is raised before the request starts and lowered only by the last two callbacks.
        showingProgress = true
        val formData = formData {
            append("amount", amount)
            append("type", "4")
        }
        PaymentUtils.createOrder(formData, screenModelScope, {
            goToSuccess = it
        }, {
            showingProgress = false
        }) { _ ->
            showingProgress = false
        }
    }

    fun getDigiSettings() {
        screenModelScope.launch(Dispatchers.Default + coroutineExceptionHandler) {
            val statement = httpClient.prepareGet {
                url("customer-digi-gold/get_digi_settings")
            }
            val key = statement.toString().hashCode().toString()
            val store = StoreBuilder.from(Fetcher.of { _: String ->
                statement.execute().body<DigitalGoldSettingsResponse>()
            }).build()
            // Follows the same pattern as the balance stream. settings stays null until the first
            // Data emission arrives.
            store.stream(StoreReadRequest.cached(key, true)).collectLatest {
                if (it is StoreReadResponse.Data) {
                    withContext(Dispatchers.Main.immediate) {
                        settings.value = it.value.data
                    }
                }
            }
        }
    }
}
