/*
 * Backs a KYC profile screen by loading the customer's KYC record and branch list from the
 * customer-scheme endpoints and submitting KYC edits as multipart form data. Each network method
 * launches a coroutine in screenModelScope, wraps a prepared HttpStatement in a newly built Store,
 * and writes each emitted response into Compose state that the UI observes. Branches load as soon
 * as the model is created, but getKyc must be called by the screen before kyc leaves its initial
 * Loading value. After updateKyc, the UI reads goBack, showingProgress and snackbarHostState to
 * react to the outcome.
 */
package com.obbevia.sales.screens.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.KycBody
import com.obbevia.sales.models.KycResponse
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import models.BaseResponse
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

class KycScreenModel : ScreenModel {
    /**
     * Starts as Loading with Initial origin, so the screen shows a loading state until getKyc's
     * stream emits; every later emission, including Loading and Error, replaces it.
     */
    var kyc = mutableStateOf<StoreReadResponse<KycResponse>>(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))
    /**
     * Raised by updateKyc before its request starts; only an Error response lowers it again.
     */
    var showingProgress by mutableStateOf(false)
    /**
     * Set to true once a KYC update returns Data; nothing here resets it.
     */
    var goBack by mutableStateOf(false)
    val snackbarHostState = SnackbarHostState()
    val branches = mutableStateListOf<BranchModel>()
    /**
     * True only when the server returns more than one branch: one branch leaves it false, two make
     * it true.
     */
    var hasBranches by mutableStateOf(false)

    init {
        getBranches()
    }

    fun getKyc() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val statement: HttpStatement = httpClient.prepareRequest {
                url("customer-scheme/get_customer_kyc")
                method = HttpMethod.Get
            }

            // Each call builds its own Store, keyed by the hash of the statement's string form;
            // the cached request with refresh true lets the Store emit what it holds and still run
            // the fetcher.
            StoreBuilder.from(
                fetcher = Fetcher.of {
                    statement.execute().body<KycResponse>()
                }
            ).build()
                .stream(StoreReadRequest.cached(statement.toString().hashCode().toString(), true))
                .collectLatest { response ->
                    kyc.value = response
                }
        }
    }

    fun getBranches() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val statement: HttpStatement = httpClient.prepareRequest {
                url("customer-scheme/get_branches")
                method = HttpMethod.Get
            }

            StoreBuilder.from(
                fetcher = Fetcher.of {
                    statement.execute().body<BranchesResponse>()
                }
            ).build()
                .stream(StoreReadRequest.cached(statement.toString().hashCode().toString(), true))
                .collectLatest { response ->
                    if (response is StoreReadResponse.Data) {
                        // Only Data responses touch the list, so Loading or Error keeps the
                        // branches already shown; a body with no data empties the list and leaves
                        // hasBranches unchanged.
                        branches.clear()
                        response.dataOrNull()?.data?.let { data ->
                            branches.addAll(data)
                            hasBranches = data.size > 1
                        }
                    }
                }
        }
    }

    /**
     * The progress flag is set on the calling thread before the coroutine launches, so the UI can
     * show it at once.
     */
    fun updateKyc(m: KycBody) {
        showingProgress = true
        screenModelScope.launch(coroutineExceptionHandler) {
            val statement: HttpStatement = httpClient.prepareRequest {
                url("customer-scheme/update_customer_kyc")
                contentType(ContentType.MultiPart.FormData)
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append("dob", m.dob)
                            append("address", m.address)
                            append("gender", m.gender)

                            append("pan_no", m.pan_no)
                            append("proof_type", m.proof_type)
                            append("proof_no", m.proof_no)

                            append("nominee_name", m.nominee_name)
                            append("nominee_dob", m.nominee_dob)
                            append("nominee_gender", m.nominee_gender)

                            append("nominee_proof_type", m.nominee_proof_type)
                            append("nominee_proof_no", m.nominee_proof_no)
                            append("nominee_relation", m.nominee_relation)

                            append("bank_name", m.bank_name)
                            append("acc_holder_name", m.acc_holder_name)
                            append("branch", m.branch)

                            append("ifsc_code", m.ifsc_code)
                            append("acc_no", m.acc_no)

                            // branch_id is sent only when non-empty, so a blank selection omits
                            // the field instead of posting an empty value.
                            if (m.branch_id.isNotEmpty()) {
                                append(
                                    "branch_id",
                                    m.branch_id
                                )
                            }
                        }
                    )
                )
                method = HttpMethod.Post
            }
            // A fresh request without fallback skips any cached response, so each submission runs
            // the fetcher against the server.
            StoreBuilder.from(
                fetcher = Fetcher.of {
                    statement.execute().body<BaseResponse>()
                }
            ).build()
                .stream(StoreReadRequest.fresh(statement.toString().hashCode().toString(), false))
                .collectLatest { response ->
                    when (response) {
                        is StoreReadResponse.Data -> {
                            // showingProgress is left true on success; goBack is the only
                            // completion signal.
                            goBack = true
                        }
                        is StoreReadResponse.Error -> {
                            showingProgress = false
                            // showSnackbar suspends until the snackbar is dismissed, and
                            // collectLatest cancels it if another response arrives first.
                            snackbarHostState.showSnackbar("error")
                        }
                        else -> {
                        }
                    }
                }
        }
    }
}
