/*
 * Loads advance-payment transactions and current balances from the HTTP API into Compose state
 * lists that a screen can observe. getTransactions cancels any earlier load and clears the list
 * before starting a new request through getAdvancePaymentTransactions, so rows from an older
 * filter are not mixed in. getCustomerBalance wraps a prepared GET in a Store and replaces the
 * balance list whenever the stream emits data.
 */
package com.obbevia.sales.screens.advancePayment

import androidx.compose.runtime.mutableStateListOf

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class AdvancePaymentTransactionsScreenModel : ScreenModel {

    val transactions = mutableStateListOf<AdvancePaymentTransaction>()

    val balances = mutableStateListOf<AdvancePaymentBalance>()

    private var transactionsJob: Job? = null

    fun getTransactions(filter: AdvancePaymentTransactionFilter) {
        transactionsJob?.cancel()
        transactions.clear()
        transactionsJob = screenModelScope.launch(coroutineExceptionHandler) {
            val response = getAdvancePaymentTransactions(filter)
            transactions.addAll(response.data)
        }
    }

    fun getCustomerBalance() {
        screenModelScope.launch(Dispatchers.Default + coroutineExceptionHandler) {
            val statement = httpClient.prepareGet("customer-adv-payment/get_current_balance")
            val store = StoreBuilder
                .from(
                    fetcher = Fetcher.of { _: String ->
                        val response = statement.execute()
                        return@of response.body<AdvancePaymentBalanceResponse>()
                    }
                ).build()
            // Cache key derived from the prepared request
            val key = statement.toString().hashCode().toString()
            // Passing true as the refresh flag makes the Store call the fetcher even when cached
            // data exists, and the collector keeps running until screenModelScope is cancelled.
            store.stream(StoreReadRequest.cached(key, true)).collectLatest {
                if (it is StoreReadResponse.Data) {
                    // The collector runs on Dispatchers.Default, so the state list is changed on
                    // the main dispatcher, where the UI reads it.
                    withContext(Dispatchers.Main.immediate) {
                        balances.clear()
                        balances.addAll(it.value.data)
                    }
                }
            }
        }
    }

}

suspend fun getAdvancePaymentTransactions(
    filter: AdvancePaymentTransactionFilter
): AdvancePaymentTransactionsResponse {
    // The filter's sdate and edate are sent unchanged as query parameters.
    val response = httpClient.get("customer-adv-payment/get_transactions") {
        url {
            parameters.append("sdate", filter.sdate)
            parameters.append("edate", filter.edate)
        }
    }
    return response.body<AdvancePaymentTransactionsResponse>()
}
