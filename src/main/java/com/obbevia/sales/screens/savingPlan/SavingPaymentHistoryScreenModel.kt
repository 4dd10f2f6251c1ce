/*
 * Loads a saving scheme's installment payment history and the customer's saving switches, exposes
 * both as Compose state, and decides what tapping an installment does. The init block starts both
 * loads. Each load wraps a Ktor GET in a new Store and streams a cached read with refresh.
 * handleClick reads both states in a fixed order: KYC, the previous installment, the due date, and
 * only then an order through PaymentUtils. A successful order reloads the history.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.SessionManager
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.SavingPayment
import com.obbevia.sales.models.SavingSwitchModel
import com.obbevia.sales.models.SavingSwitchesResponse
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
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

class SavingPaymentHistoryScreenModel(val sc_id: String) : ScreenModel {

    /**
     * Holds every Store response, including Loading and Error. It starts as Loading so the screen
     * can show progress before the first response arrives.
     */
    var payments =
        mutableStateOf<StoreReadResponse<SavingPaymentHistoryResponse>>(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))

    var savingSwitchModel = mutableStateOf<SavingSwitchModel?>(null)


    /**
     * Set to true when an order starts and reset only by createOrder's onApiSuccess or onError
     * callbacks.
     */
    var showingProgress by mutableStateOf(false)

    init {
        getSavingPaymentHistory()
        getSavingSwitches()
    }

    fun getSavingPaymentHistory() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val call = HttpStatement(HttpRequestBuilder().apply {
                url("customer-scheme/get_payment_history")
                url {
                    parameters.append("sc_id", sc_id)
                }
                method = HttpMethod.Get
            }, httpClient)
            // The fetcher ignores its key and runs the prepared statement. The key is the hash of
            // the statement's string form, and each call builds a separate Store.
            StoreBuilder.from(Fetcher.of { _: String -> call.execute().body<SavingPaymentHistoryResponse>() })
                .build()
                .stream(
                    StoreReadRequest.cached(
                        key = call.toString().hashCode().toString(),
                        refresh = true
                    )
                ).collectLatest {
                    payments.value = it
                }
        }
    }


    fun getSavingSwitches() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val call = HttpStatement(HttpRequestBuilder().apply {
                url("customer-scheme/get_saving_switches")
                method = HttpMethod.Get
            }, httpClient)
            StoreBuilder.from(Fetcher.of { _: String -> call.execute().body<SavingSwitchesResponse>() })
                .build()
                .stream(
                    StoreReadRequest.cached(
                        key = call.toString().hashCode().toString(),
                        refresh = true
                    )
                ).collectLatest {
                    // Loading and Error responses are skipped, so savingSwitchModel keeps its
                    // previous value, which is null until the first successful fetch.
                    if (it is StoreReadResponse.Data) {
                        savingSwitchModel.value = it.value.data
                    }
                }
        }
    }


    fun createOrder(plan_id: String, scp_id: String) {
        showingProgress = true
        PaymentUtils.createOrder(
            options = formData {
                append("plan_id", plan_id)
                append("type", "1")
                append("scp_id", scp_id)
            },
            screenModelScope = screenModelScope,
            onSuccess = {
                getSavingPaymentHistory()
            },
            onApiSuccess = {
                showingProgress = false
            },
            onError = {
                showingProgress = false
            }
        )
    }

    fun handleClick(model: SavingPayment, index: Int, onError: (String) -> Unit, navigateToKyc: () -> Unit) {

        // A missing or non-numeric cwd_kyc falls back to 0. In that case every installment counts
        // as reaching the threshold whenever has_kyc is "0".
        val cwdKyc = SessionManager.appSettings?.switches?.cwd_kyc?.toIntOrNull() ?: 0

        // With cwd_kyc "3" and has_kyc "0", installment "3" needs KYC, while installment "2" goes
        // on to the later checks.
        val needsKyc =
            (model.scp_inst_no.toIntOrNull() ?: 0) >= cwdKyc && savingSwitchModel.value?.has_kyc == "0"

        // dataOrNull yields null while the history is loading or has failed. The
        // previous-installment check is then skipped, because null == false is false, and the
        // sp_id branch reports an error.
        val paymentHistory = payments.value.dataOrNull()

        val data = paymentHistory?.data

        // KYC is checked before payment order or due date, so a customer without KYC is always
        // sent to KYC first.
        if (needsKyc) {
            navigateToKyc()
            return
        }

        if (data?.isPreviousInstallmentPaid(index) == false) {
            onError("Previous installment is not paid")
            return
        }

        if (model.hasNotCrossedStartDueDate()) {
            onError(model.alertMessage)
            return
        }

        // Without a loaded saving plan id no order can be created, so the caller gets a generic
        // error instead.
        if (data?.saving_plan?.sp_id != null) {
            createOrder(
                data.saving_plan?.sp_id ?: "", model.scp_id
            )
        } else {
            onError("Something went wrong")
        }

    }
}
