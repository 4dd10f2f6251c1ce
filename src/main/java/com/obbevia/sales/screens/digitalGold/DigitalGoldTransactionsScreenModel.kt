/*
 * Keeps observable lists of digital gold transactions and balances for a Voyager screen and fills
 * them from coroutines in the screen model's scope, with failures going to the shared
 * coroutineExceptionHandler. Each getTransactions call cancels the previous load and replaces the
 * list, while getCustomerBalance streams the balance endpoint through a Store5 store into the
 * balance list.
 */
package com.obbevia.sales.screens.digitalGold

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class DigitalGoldTransactionsScreenModel : ScreenModel {

    /**
     * Compose snapshot list, so composables reading it recompose when it changes.
     */
    val transactions: SnapshotStateList<DigitalGoldTransaction> = mutableStateListOf()

    val balances: SnapshotStateList<DigitalGoldBalance> = mutableStateListOf()

    private var transactionsJob: Job? = null

    fun getTransactions(filter: DigitalGoldTransactionFilter) {
        // Cancelling first stops a slower earlier filter's result from being appended after a
        // newer one.
        transactionsJob?.cancel()
        // Cleared synchronously, so readers see an empty list until the new result arrives.
        transactions.clear()
        transactionsJob = screenModelScope.launch(coroutineExceptionHandler) {
            transactions.addAll(
                getDigitalGoldTransactions(filter).data
            )
        }
    }

    fun getCustomerBalance() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val builder = HttpRequestBuilder()
            builder.url("customer-digi-gold/get_current_balance")
            builder.method = HttpMethod.Get
            val statement = HttpStatement(builder, httpClient)
            // The store is keyed by the hash of the request description
            val key = statement.toString().hashCode().toString()
            // The store has only a fetcher, and cached(key, true) asks it to refresh, so the
            // fetcher runs the request and ignores its key argument.
            StoreBuilder.from(
                Fetcher.of { _: String ->
                    statement.execute().body<DigitalGoldBalanceResponse>()
                }
            ).build().stream(StoreReadRequest.cached(key, true)).collectLatest { response ->
                if (response is StoreReadResponse.Data) {
                    // Clearing before adding replaces the list, because the stream can emit Data
                    // more than once.
                    balances.clear()
                    balances.addAll(
                        response.value.data
                    )
                }
            }
        }
    }
}
