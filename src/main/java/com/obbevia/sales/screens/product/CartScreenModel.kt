/*
 * Holds the cart screen's state as Compose MutableState and fills it from cart endpoints through
 * the shared Ktor client. Each call is wrapped in a one-off Store5 store, and that store's stream
 * is collected inside screenModelScope. getCart copies every Store response into cart.
 * removeFromCart, moveToWishlist and updateCart post a multipart form and call getCart again once
 * a Data response arrives. placeOrder and createOrder raise isLoading before they start, lower it
 * when a result comes back, and write any returned order id into order_id.
 */
package com.obbevia.sales.screens.product

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.utils.PaymentUtils

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import models.BaseResponse

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

class CartScreenModel : ScreenModel {

    //Cart
    var cart: MutableState<StoreReadResponse<CartResponse>> = mutableStateOf<StoreReadResponse<CartResponse>>(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))

    /**
     * Stays null until placeOrder receives data or createOrder's onSuccess fires; nothing in this
     * class resets it to null.
     */
    var order_id: MutableState<String?> = mutableStateOf<String?>(null)

    /**
     * Set to true at the start of placeOrder and createOrder, and set back to false only by their
     * data, API-success or error callbacks.
     */
    var isLoading: MutableState<Boolean> = mutableStateOf(false)


    /**
     * Adds nothing beyond the parent's dispose behaviour.
     */
    override fun onDispose() {
        super.onDispose()
    }


    fun getCart() {
        // Exceptions thrown in this coroutine go to coroutineExceptionHandler; the other methods
        // launch without a handler.
        screenModelScope.launch(coroutineExceptionHandler) {
            val request: HttpRequestBuilder = HttpRequestBuilder().apply {
                url("customer-app/get_cart1")
                method = HttpMethod.Get
            }
            // prepareRequest only builds the statement; the network call happens in execute inside
            // the fetcher, so each fetch sends the request again.
            val call: HttpStatement = httpClient.prepareRequest(request)

            // A new store is built on every call, so nothing cached carries over between getCart
            // calls; the fetcher ignores its key.
            val cartStore = StoreBuilder.from<String, CartResponse> (
                fetcher = Fetcher.of { key: String ->
                    call.execute().body()
                }).build()

            // The key is only the hash of the statement's toString as text; with refresh = true
            // the empty new store still goes to the network.
            val responseFlow = cartStore.stream(
                StoreReadRequest.cached(
                    key = call.toString().hashCode().toString(),
                    refresh = true
                )
            )

            responseFlow.collectLatest {
                // Loading, Data and Error responses all replace cart.value, so the screen must
                // handle each state.
                cart.value = it
            }
        }

    }

    fun removeFromCart(cart_id : String) {
        screenModelScope.launch {
            val request: HttpRequestBuilder = HttpRequestBuilder().apply {
                url("customer-app/remove_cart")
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    append("cart_id", cart_id)
                }))
                method = HttpMethod.Post
            }

            val call: HttpStatement = httpClient.prepareRequest(request)

            val removeStore = StoreBuilder.from<String, BaseResponse>(fetcher = Fetcher.of { key: String ->
                call.execute().body()
            }).build()

            // fresh with fallBackToSourceOfTruth = false always fetches from the network and never
            // serves stored data instead.
            val responseFlow = removeStore.stream(StoreReadRequest.fresh(
                key = call.toString().hashCode().toString(),
                fallBackToSourceOfTruth = false,
            ))

            responseFlow.collectLatest {
                // Only a Data response triggers a reload; on Loading or Error the current cart is
                // left unchanged.
                if(it is StoreReadResponse.Data) {
                    // getCart launches its own coroutine, so this collector is not blocked by the
                    // reload.
                    getCart()
                }
            }
        }
    }

    fun moveToWishlist(cart_id: String) {
        screenModelScope.launch {
            val request: HttpRequestBuilder = HttpRequestBuilder().apply {
                url("customer-app/move_to_wishlist")
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    append("cart_id", cart_id)
                }))
                method = HttpMethod.Post
            }

            val call: HttpStatement = httpClient.prepareRequest(request)

            val wishlistStore = StoreBuilder.from<String, BaseResponse>(fetcher = Fetcher.of { key: String ->
                call.execute().body()
            }).build()

            val responseFlow = wishlistStore.stream(StoreReadRequest.fresh(
                key = call.toString().hashCode().toString(),
                fallBackToSourceOfTruth = false,
            ))

            responseFlow.collectLatest {
                if(it is StoreReadResponse.Data) {
                    // As in removeFromCart, the cart is reloaded only after the server returns
                    // data.
                    getCart()
                }
            }
        }
    }

    fun updateCart(cart_id: String, count : String?, comment: String?) {
        screenModelScope.launch {
            val request: HttpRequestBuilder = HttpRequestBuilder().apply {
                url("customer-app/update_cart")
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    append("cart_id", cart_id)
                    // Null values leave the field out entirely; for example count "3" with a null
                    // comment sends only cart_id and count.
                    comment?.let { append("comment", it) }
                    count?.let{append("count", count)}
                }))
                method = HttpMethod.Post
            }

            val call: HttpStatement = httpClient.prepareRequest(request)

            val updateStore = StoreBuilder.from<String, BaseResponse>(fetcher = Fetcher.of { key: String ->
                call.execute().body()
            }).build()

            val responseFlow = updateStore.stream(StoreReadRequest.fresh(
                key = call.toString().hashCode().toString(),
                fallBackToSourceOfTruth = false,
            ))

            responseFlow.collectLatest {
                if(it is StoreReadResponse.Data) {
                    // Reloads the cart only after a successful update response.
                    getCart()
                }
            }
        }
    }


    fun placeOrder() {
        // Set before launch so observers see the loading state before the request starts.
        isLoading.value = true
        screenModelScope.launch {
            val request: HttpRequestBuilder = HttpRequestBuilder().apply {
                url("customer-app/place_order")
                method = HttpMethod.Post
            }

            val call: HttpStatement = httpClient.prepareRequest(request)

            val placeOrderStore = StoreBuilder.from<String, OrderSuccessResponse> (
                fetcher = Fetcher.of { key: String ->
                    call.execute().body()
                }).build()

            // refresh = true makes the new, empty store send the POST instead of answering from a
            // cache.
            val responseFlow = placeOrderStore.stream(StoreReadRequest.cached(
                key = call.toString().hashCode().toString(),
                refresh = true
            ))

            responseFlow.collectLatest {
                if(it is StoreReadResponse.Data) {
                    isLoading.value = false
                    order_id.value = it.value.order_id
                } else if(it is StoreReadResponse.Error) {
                    isLoading.value = false
                }
            }
        }
    }



    /**
     * Hands the form to PaymentUtils with screenModelScope. onSuccess only stores the order id,
     * while onApiSuccess or onError is what clears isLoading.
     */
    fun createOrder(amount: String, delv_type: String, remarks: String) {
        isLoading.value = true
        PaymentUtils.createOrder(options = formData {
            append("amount", amount)
            append("type", 3.toString())
            append("delv_type", delv_type)
            append("remarks", remarks)
        }, screenModelScope, onSuccess = {
            order_id.value = it
        }, onApiSuccess = {
            isLoading.value = false
        }, onError = {
            isLoading.value = false
        })
    }
}
