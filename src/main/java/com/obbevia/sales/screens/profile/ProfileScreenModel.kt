/*
 * Holds the state for a customer profile screen: it loads the profile and the address list from
 * the customer-app endpoints and posts profile edits and address changes. Each method launches a
 * coroutine in screenModelScope and prepares a Ktor request. It then builds a one-off Store5 store
 * whose fetcher executes that request, and collects the store's stream with a cached read that
 * also refreshes. Results land in Compose state: customer and addresses mirror each
 * StoreReadResponse, hasDefaultAddress is derived from the address list, and goBack flips once a
 * profile update returns data. Setting or deleting an address calls getAddresses again on success.
 */
package com.obbevia.sales.screens.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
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

class ProfileScreenModel : ScreenModel {
    /**
     * Starts as Loading with Initial origin, so the UI shows loading before getProfile emits
     * anything. Afterwards it is replaced by every emission of the stream, including Loading, Data
     * and error responses.
     */
    var customer = mutableStateOf<StoreReadResponse<CustomerResponse>>(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))
    var addresses = mutableStateOf<StoreReadResponse<AddressesResponse>>(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))
    /**
     * Starts true so nothing treats the customer as lacking a default before the addresses arrive;
     * only getAddresses changes it.
     */
    var hasDefaultAddress by mutableStateOf(true)
    /**
     * Only updateProfile sets this, and nothing in this class resets it to false.
     */
    var goBack by mutableStateOf(false)


    fun getProfile() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val statement = httpClient.prepareRequest {
                url("customer-app/get_profile")
                method = HttpMethod.Get
            }

            // Cache key derived from the request
            val key = statement.toString().hashCode().toString()

            // A new store is built on every call, so nothing held by the store from an earlier
            // call is reused here.
            val customerStore = StoreBuilder.from(
                fetcher = Fetcher.of<String, CustomerResponse> {
                    // The fetcher ignores its key argument and runs the captured statement,
                    // deserializing the body as CustomerResponse.
                    val response = statement.execute()
                    response.call.body<CustomerResponse>()
                }
            ).build()

            // A cached read with refresh = true asks Store for any cached value and a network
            // fetch as well. collectLatest keeps this coroutine running for as long as the stream
            // emits.
            customerStore.stream(
                StoreReadRequest.cached(
                    key = key,
                    refresh = true
                )
            ).collectLatest { response ->
                customer.value = response
            }
        }
    }

    fun getAddresses() {
        screenModelScope.launch {
            val statement = httpClient.prepareRequest {
                url("customer-app/get_customer_address")
                method = HttpMethod.Get
            }

            // Cache key derived from the request
            val key = statement.toString().hashCode().toString()

            val customerAddressesStore = StoreBuilder.from(
                fetcher = Fetcher.of<String, AddressesResponse> {
                    val response = statement.execute()
                    response.call.body<AddressesResponse>()
                }
            ).build()

            customerAddressesStore.stream(
                StoreReadRequest.cached(
                    key = key,
                    refresh = true
                )
            ).collectLatest { response ->
                addresses.value = response
                // Only Data responses touch the flag; Loading and error responses leave it as it
                // was. Example: addresses with ca_is_default "0" and "1" give true. All "0" or an
                // empty list give false, and null data also gives false through run.
                if (response is StoreReadResponse.Data) {
                    response.dataOrNull()?.data?.let {
                        hasDefaultAddress = it.any { address -> address.ca_is_default == "1" }
                    } ?: run { hasDefaultAddress = false }
                }
            }
        }
    }

    fun updateProfile(customer: Customer) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val statement = httpClient.prepareRequest {
                url("customer-app/update_profile")
                contentType(ContentType.MultiPart.FormData)
                // dob and anniversary are appended only when non-null, so with both null the form
                // carries just cmp_name, name and email.
                setBody(MultiPartFormDataContent(formData {
                    append("cmp_name", customer.c_cmp_name)
                    append("name", customer.c_name)
                    append("email", customer.c_email)
                    customer.c_dob?.let { append("dob", it) }
                    customer.c_anniversary?.let { append("anniversary", it) }
                }))
                method = HttpMethod.Post
            }

            // Cache key derived from the request
            val key = statement.toString().hashCode().toString()

            val updateProfileStore = StoreBuilder.from(
                fetcher = Fetcher.of<String, BaseResponse> {
                    val response = statement.execute()
                    response.call.body<BaseResponse>()
                }
            ).build()

            updateProfileStore.stream(
                StoreReadRequest.cached(
                    key = key,
                    refresh = true
                )
            ).collectLatest { response ->
                if (response is StoreReadResponse.Data) {
                    // Any Data emission triggers navigation back, whatever the BaseResponse
                    // contains.
                    goBack = true
                }
            }
        }
    }

    fun updateDefaultAddress(ca_id: String) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val statement = httpClient.prepareRequest {
                url("customer-app/update_customer_address")
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    append("id", ca_id)
                    // is_default is always "1", so this call can mark an address as default but
                    // never clear one.
                    append("is_default", "1")
                }))
                method = HttpMethod.Post
            }

            // Cache key derived from the request
            val key = statement.toString().hashCode().toString()

            val updateDefaultAddressStore = StoreBuilder.from(
                fetcher = Fetcher.of<String, BaseResponse> {
                    val response = statement.execute()
                    response.call.body<BaseResponse>()
                }
            ).build()

            updateDefaultAddressStore.stream(
                StoreReadRequest.cached(
                    key = key,
                    refresh = true
                )
            ).collectLatest { response ->
                if (response is StoreReadResponse.Data) {
                    // Re-fetches the list so addresses and hasDefaultAddress match the server;
                    // getAddresses launches its own coroutine, so this collector does not wait for
                    // it.
                    getAddresses()
                }
            }
        }
    }

    fun deleteAddress(ca_id: String) {
        screenModelScope.launch(coroutineExceptionHandler) {
            val statement = httpClient.prepareRequest {
                url("customer-app/delete_customer_address")
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    // The form carries only the address id.
                    append("id", ca_id)
                }))
                method = HttpMethod.Post
            }

            // Cache key derived from the request
            val key = statement.toString().hashCode().toString()

            val deleteAddressStore = StoreBuilder.from(
                fetcher = Fetcher.of<String, BaseResponse> {
                    val response = statement.execute()
                    response.call.body<BaseResponse>()
                }
            ).build()

            deleteAddressStore.stream(
                StoreReadRequest.cached(
                    key = key,
                    refresh = true
                )
            ).collectLatest { response ->
                if (response is StoreReadResponse.Data) {
                    // Reloads the list after a successful delete, which also recomputes
                    // hasDefaultAddress in case the default address was removed.
                    getAddresses()
                }
            }
        }
    }
}
