/*
 * Starts a checkout by choosing a payment gateway from the session settings and creating an order
 * on the server for it. The chosen path posts the caller's multipart parts, wraps the request in a
 * single-use Store stream read fresh, and passes the returned order data to that gateway's payment
 * launcher on the main thread. Before the launcher starts, onApiSuccess fires. onSuccess and
 * onError are handed on to the launcher. A failed fetch reports a fixed message through onError.
 */
package com.obbevia.sales.utils

import com.obbevia.sales.AppContext
import com.obbevia.sales.SessionManager
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.CashfreeCreateOrderResponse
import com.obbevia.sales.models.CreateOrderResponse
import com.obbevia.sales.startCashfreePayment
import com.obbevia.sales.startRazorPayPayment
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.PartData
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

object PaymentUtils {

    /**
     * Only "1" (Razorpay) and "2" (Cashfree) start a request. If appSettings or cred is null, or
     * cc_pg has any other value, onError is called at once on the caller's thread and no request
     * is made.
     */
    fun createOrder(
        options: List<PartData>,
        screenModelScope: CoroutineScope,
        onSuccess:(String) -> Unit,
        onApiSuccess: () -> Unit,
        onError:(String) -> Unit
    ){
        when(
            SessionManager.appSettings?.cred?.cc_pg
        ){
            "1" -> { //razorpay
                createRazorpayOrder(
                    options = options,
                    screenModelScope = screenModelScope,
                    onSuccess = onSuccess,
                    onError = onError,
                    onApiSuccess = onApiSuccess
                )

            }
            "2" -> { //cashfree
                createCashFreeOrder(
                    options = options,
                    screenModelScope = screenModelScope,
                    onSuccess = onSuccess,
                    onError = onError,
                    onApiSuccess = onApiSuccess
                )
            }
            else -> {
                onError("No Payment Gateway Defined")
            }
        }
    }

    private fun createRazorpayOrder(
        options: List<PartData>,
        screenModelScope: CoroutineScope,
        onSuccess:(String) -> Unit,
        onApiSuccess: () -> Unit,
        onError:(String) -> Unit
    ){
        // Exceptions that escape this coroutine go to coroutineExceptionHandler, not to onError. A
        // failure inside the fetcher comes back as a StoreReadResponse.Error instead.
        screenModelScope.launch(coroutineExceptionHandler) {
            // prepareRequest only builds a statement. The network call happens when the Fetcher
            // calls execute(), which is once per stream collection.
            val api_object = httpClient.prepareRequest {
                url(
                    urlString = "payment/razorpay/create_order"
                )
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(options))
                method = HttpMethod.Post
            }.run{
                // A new Store is built on every call, so nothing is cached between orders. The
                // fetcher ignores its key, and the key derived from the statement's hashed
                // toString only labels this read. fresh makes Store call the fetcher rather than
                // serve cached data.
                StoreBuilder.from(
                    Fetcher.of {key: String ->
                        this.execute().body<CreateOrderResponse>()
                    }).build().stream(
                    StoreReadRequest.fresh(
                        key = this.toString().hashCode().toString()
                    )
                )
            }

            // Loading and any other response types fall to the empty else branch. Only Data and
            // Error reach the callbacks.
            api_object.collectLatest {
                when(it){
                    is StoreReadResponse.Data -> {
                        // Here onApiSuccess runs on the collector's dispatcher, before the switch
                        // to Main. The Cashfree path calls it inside the Main block.
                        onApiSuccess.invoke()
                        // Main.immediate runs the block without re-dispatching when the collector
                        // is already on the main thread.
                        withContext(Dispatchers.Main.immediate){
                            val response = it.value
                            startRazorPayPayment(
                                context = AppContext,
                                createOrderModel = response.data,
                                onSuccess = onSuccess,
                                onError = onError
                            )
                        }

                    }
                    is StoreReadResponse.Error -> {
                        withContext(Dispatchers.Main.immediate){
                            // The error's own cause is not forwarded. Callers only ever receive
                            // this fixed text.
                            onError("api failed")
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Same flow as createRazorpayOrder, but with the Cashfree endpoint,
     * CashfreeCreateOrderResponse as the body type, and startCashfreePayment as the launcher.
     */
    private fun createCashFreeOrder(
        options: List<PartData>,
        screenModelScope: CoroutineScope,
        onSuccess:(String) -> Unit,
        onApiSuccess: () -> Unit,
        onError:(String) -> Unit
    ){
        screenModelScope.launch(coroutineExceptionHandler) {
            val api_object = httpClient.prepareRequest {
                url(
                    urlString = "payment/cashfree/create_order"
                )
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(options))
                method = HttpMethod.Post
            }.run{
                StoreBuilder.from(
                    Fetcher.of {key: String ->
                        this.execute().body<CashfreeCreateOrderResponse>()
                    }).build().stream(
                    StoreReadRequest.fresh(
                        key = this.toString().hashCode().toString()
                    )
                )
            }

            api_object.collectLatest {
                when(it){
                    is StoreReadResponse.Data -> {
                        withContext(Dispatchers.Main.immediate){
                            // Runs on the main thread, just before the payment sheet is launched.
                            onApiSuccess.invoke()
                            val response = it.value
                            startCashfreePayment(
                                context = AppContext,
                                createOrderModel = response.data,
                                onSuccess = onSuccess,
                                onError = onError
                            )
                        }

                    }
                    is StoreReadResponse.Error -> {
                        withContext(Dispatchers.Main.immediate){
                            // As in the Razorpay path, callers get only this fixed text and not
                            // the error's cause.
                            onError("api failed")
                        }
                    }
                    else -> {}
                }
            }
        }
    }

}
