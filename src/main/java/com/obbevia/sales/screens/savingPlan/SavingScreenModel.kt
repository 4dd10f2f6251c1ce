/*
 * Loads saving-scheme data over HTTP and exposes each result as Compose state for the UI to
 * observe. Each public get method launches a coroutine in screenModelScope, builds a GET
 * HttpStatement on the shared httpClient, wraps its execution in a newly built Store5 store, and
 * streams a cached read with refresh enabled. Every emitted response, whether loading, data or
 * error, is copied into the matching state field, except for the switches, where only data is
 * kept. The methods are independent and can be called in any order; each call builds its own store
 * instance.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.SavingCategoriesResponse
import com.obbevia.sales.models.SavingSwitchModel
import com.obbevia.sales.models.SavingSwitchesResponse
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

class SavingScreenModel : ScreenModel {
    /**
     * Written only by getSavingAccounts when status is "1". Like the other response fields, it
     * starts as Loading with Initial origin, so the UI shows loading until the first emission
     * arrives.
     */
    var accounts: MutableState<StoreReadResponse<SavingAccountsResponse>> =
        mutableStateOf(
            StoreReadResponse.Loading(
                origin = StoreReadResponseOrigin.Initial
            )
        )

    /**
     * Written only by getSavingAccounts when status is "2". Open and closed lists therefore keep
     * separate states even though they share one endpoint.
     */
    var closedAccounts: MutableState<StoreReadResponse<SavingAccountsResponse>> =
        mutableStateOf(
            StoreReadResponse.Loading(
                origin = StoreReadResponseOrigin.Initial
            )
        )

    var payments: MutableState<StoreReadResponse<SavingPaymentHistoryResponse>> =
        mutableStateOf(
            StoreReadResponse.Loading(
                origin = StoreReadResponseOrigin.Initial
            )
        )

    var introduction: MutableState<StoreReadResponse<SavingBannersResponse>> =
        mutableStateOf(
            StoreReadResponse.Loading(
                origin = StoreReadResponseOrigin.Initial
            )
        )

    var plans: MutableState<StoreReadResponse<SavingPlansResponse>> =
        mutableStateOf(
            StoreReadResponse.Loading(
                origin = StoreReadResponseOrigin.Initial
            )
        )

    var categories: MutableState<StoreReadResponse<SavingCategoriesResponse>> =
        mutableStateOf(
            StoreReadResponse.Loading(
                origin = StoreReadResponseOrigin.Initial
            )
        )

    /**
     * Stays null until the first Data emission from getSavingSwitches. Loading and error responses
     * never overwrite it, so after that it keeps the last received value.
     */
    var savingSwitchModel : MutableState<SavingSwitchModel?> = mutableStateOf(null)

    /**
     * Only delegates to the parent. The coroutines launched here run in screenModelScope, which
     * Voyager cancels when the screen model is disposed, and that ends every open collector.
     */
    override fun onDispose() {
        super.onDispose()
    }



    /**
     * The status string is both sent as a query parameter and used to pick the target state. Any
     * value other than "1" or "2" still performs the request, but no state receives the results.
     */
    fun getSavingAccounts(status: String) {
        screenModelScope.launch(coroutineExceptionHandler) {

            // The statement is built once, and the fetcher re-executes it on every fetch, so a
            // refresh repeats the same URL and parameters.
            val request = HttpStatement(HttpRequestBuilder().apply {
                url("customer-scheme/get_saving_accounts")
                url {
                    parameters.append("status", status)
                }
                method = HttpMethod.Get
            }, httpClient)
            // A new store is built on every call, so each call starts from that store's empty
            // cache and the first read goes to the network.
            val store =
                StoreBuilder
                    .from(
                        fetcher = Fetcher.of {
                            request.execute().body<SavingAccountsResponse>()
                        },
                    )
                    .build()
            // The cache key is the hash of the statement's string form, turned into text. It only
            // identifies the entry inside the store built just above.
            val value =
                store.stream(
                    request =
                    StoreReadRequest.cached(
                        key = request.toString().hashCode().toString(),
                        refresh = true
                    )
                )


            // collectLatest suspends for as long as the stream emits, so this coroutine stays
            // alive until the scope is cancelled. Calling the method again starts another
            // collector that writes to the same state.
            value.collectLatest {
                if (status == "1") {
                    accounts.value = it

                } else if (status == "2") {
                    closedAccounts.value = it
                }
            }
        }
    }

    /**
     * Requests the payment history for the given sc_id and mirrors every stream emission into
     * payments.
     */
    fun getSavingPaymentHistory(sc_id: String) {
        screenModelScope.launch(coroutineExceptionHandler) {

            val request = HttpStatement(HttpRequestBuilder().apply {
                url("customer-scheme/get_payment_history")
                url {
                    parameters.append("sc_id", sc_id)
                }
                method = HttpMethod.Get
            }, httpClient)

            val store =
                StoreBuilder
                    .from(
                        fetcher = Fetcher.of {
                            request.execute().body<SavingPaymentHistoryResponse>()

                        }
                    )
                    .build()
            val value =
                store.stream(
                    request =
                    StoreReadRequest.cached(
                        key = request.toString().hashCode().toString(),
                        refresh = true
                    )
                )

            value.collectLatest {
                payments.value = it
            }
        }
    }

    /**
     * Takes no parameters. Each emission, including loading and error states, replaces
     * introduction.value.
     */
    fun getSavingBanners() {
        screenModelScope.launch(coroutineExceptionHandler) {

            val request = HttpStatement(HttpRequestBuilder().apply {
                url("customer-scheme/get_saving_banners")
                method = HttpMethod.Get
            }, httpClient)

            val store =
                StoreBuilder
                    .from(
                        fetcher = Fetcher.of {
                            request.execute().body<SavingBannersResponse>()

                        }
                    )
                    .build()
            val value =
                store.stream(
                    request =
                    StoreReadRequest.cached(
                        key = request.toString().hashCode().toString(),
                        refresh = true
                    )
                )

            value.collectLatest {
                introduction.value = it
            }
        }
    }

    /**
     * The cat_id is passed as a query parameter. All categories share the single plans state, so
     * the most recent emission wins.
     */
    fun getSavingPlans(cat_id: String) {
        screenModelScope.launch(coroutineExceptionHandler) {

            val request = HttpStatement(HttpRequestBuilder().apply {
                url("customer-scheme/get_all_saving_plans")
                url {
                    parameters.append("cat_id", cat_id)
                }
                method = HttpMethod.Get
            }, httpClient)

            val store =
                StoreBuilder
                    .from(
                        fetcher = Fetcher.of {
                            request.execute().body<SavingPlansResponse>()

                        }
                    )
                    .build()
            val value =
                store.stream(
                    request =
                    StoreReadRequest.cached(
                        key = request.toString().hashCode().toString(),
                        refresh = true
                    )
                )

            value.collectLatest {
                plans.value = it
            }
        }
    }

    /**
     * Fetches the saving categories, typically the source of the cat_id values passed to
     * getSavingPlans, and writes every emission into categories.
     */
    fun getSavingCategories() {
        screenModelScope.launch(coroutineExceptionHandler) {

            val request = HttpStatement(HttpRequestBuilder().apply {
                url("customer-scheme/get_saving_category")
                method = HttpMethod.Get
            }, httpClient)

            val store =
                StoreBuilder
                    .from(
                        fetcher = Fetcher.of {
                            request.execute().body<SavingCategoriesResponse>()

                        }
                    )
                    .build()
            val value =
                store.stream(
                    request =
                    StoreReadRequest.cached(
                        key = request.toString().hashCode().toString(),
                        refresh = true
                    )
                )

            value.collectLatest {
                categories.value = it
            }
        }
    }

    /**
     * Unlike the other getters, this one filters the stream and stores only the unwrapped model
     * instead of the whole StoreReadResponse.
     */
    fun getSavingSwitches(){
        screenModelScope.launch(coroutineExceptionHandler) {
            val request = HttpStatement(HttpRequestBuilder().apply {
                url("customer-scheme/get_saving_switches")
                method = HttpMethod.Get
            }, httpClient)
            val store =
                StoreBuilder
                    .from(
                        fetcher = Fetcher.of {
                            request.execute().body<SavingSwitchesResponse>()

                        }
                    )
                    .build()
            val value =
                store.stream(
                    request =
                    StoreReadRequest.cached(
                        key = request.toString().hashCode().toString(),
                        refresh = true
                    )
                )

            value.collectLatest {
                // Only Data carries a value. The smart cast allows it.value, and the nested data
                // field becomes the saved model; a null data field resets the state to null.
                if (it is StoreReadResponse.Data) {
                    savingSwitchModel.value = it.value.data
                }
            }
        }
    }
}
