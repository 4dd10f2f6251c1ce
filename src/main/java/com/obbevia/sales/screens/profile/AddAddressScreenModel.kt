/*
 * Backs an address form: when the model is created it loads the list of states, and upsertAddress
 * sends the entered address to the server. Both requests run in screenModelScope through a Store5
 * stream built for that one call, with refresh set so the network is queried. Results reach the
 * screen only through the observable states list, the goBack flag, or a snackbar message on
 * snackbarHostState.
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
import com.obbevia.sales.screens.product.CountryState

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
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

class AddAddressScreenModel : ScreenModel {
    val snackbarHostState = SnackbarHostState()
    /**
     * This is a Compose snapshot list, so readers recompose when the loaded states replace its
     * contents.
     */
    var states = mutableStateListOf<CountryState>()
    /**
     * Starts false and is only ever set to true, after the server accepts a save.
     */
    var goBack by mutableStateOf(value = false)

    /**
     * Loading starts as soon as the model is created, so the list can still be empty when it is
     * first read.
     */
    init {
        this.getStates()
    }

    // Renamed on the JVM so it does not clash with the getter of `states`
    @JvmName("getStates_2")
    fun getStates() {
        screenModelScope.launch {
            val httpState = HttpStatement(HttpRequestBuilder().apply {
                url("customer-app/get_states")
                method = HttpMethod.Get
            }, httpClient)

            // Each call builds a new Store, so nothing cached by an earlier call is reused. The
            // key is the hash of the statement's string form.
            StoreBuilder.from(fetcher = Fetcher.of {
                httpState.execute().body<CountryStatesResponse>()
            }).build().stream(StoreReadRequest.cached(key = httpState.toString().hashCode().toString(), refresh = true)).collectLatest { dataState ->
                this@AddAddressScreenModel.states.clear()
                // The list is cleared on every emission, Loading included, so it is empty while a
                // fetch runs and stays empty after an error.
                if(dataState is StoreReadResponse.Data) {
                    // A Data response whose data is null leaves the list empty.
                    dataState.dataOrNull()?.data?.let { this@AddAddressScreenModel.states.addAll(elements = it) }
                } else if(dataState is StoreReadResponse.Error) {
                    // showSnackbar suspends until the message is dismissed, and collectLatest
                    // cancels it if another emission arrives first.
                    this@AddAddressScreenModel.snackbarHostState.showSnackbar(message = dataState.errorMessageOrNull() ?: "Could not load states")
                }
            }
        }
    }

    fun upsertAddress(address: Address) {
        // Exceptions thrown in this coroutine go to coroutineExceptionHandler.
        screenModelScope.launch(coroutineExceptionHandler) {
            val httpCall = HttpStatement(HttpRequestBuilder().apply {
                // One check on ca_id picks both the endpoint and whether an id field is sent. With
                // ca_id "", the request goes to add_customer_address with no id; with ca_id "12",
                // it goes to update_customer_address with id=12.
                url(if (address.ca_id.isNotEmpty()) "customer-app/update_customer_address" else "customer-app/add_customer_address")
                contentType(type = ContentType.MultiPart.FormData)
                setBody(body = MultiPartFormDataContent(
                    formData {
                        append("name", address.ca_name)
                        append("address", address.ca_address)
                        append("landmark", address.ca_landmark)
                        append("city", address.ca_city)
                        // If no state is chosen, the st_id field is left out of the form.
                        address.state?.let { state -> append("st_id", state.st_id) }
                        append("pin", address.ca_pincode)
                        append("mno", address.ca_mno)
                        append("mno1", address.ca_mno1)

                        if(address.ca_id.isNotEmpty()) {
                            append("id", address.ca_id)
                        }
                    }
                ))
                method = HttpMethod.Post
            }, httpClient)

            StoreBuilder.from(fetcher = Fetcher.of {
                httpCall.execute().body<BaseResponse>()
            }).build().stream(StoreReadRequest.cached(key = httpCall.toString().hashCode().toString(), refresh = true)).collectLatest { dataState ->
                if(dataState is StoreReadResponse.Data && dataState.value.status) {
                    // Only an accepted save sets goBack; a refusal or an error shows its message and
                    // the screen stays open.
                    this@AddAddressScreenModel.goBack = true
                } else if(dataState is StoreReadResponse.Data) {
                    // A Data response with status false is a refusal from the server, and its
                    // message is shown unchanged.
                    this@AddAddressScreenModel.snackbarHostState.showSnackbar(message = dataState.value.message)
                } else if(dataState is StoreReadResponse.Error) {
                    this@AddAddressScreenModel.snackbarHostState.showSnackbar(message = dataState.errorMessageOrNull() ?: "Could not save address")
                }
            }
        }
    }
}
