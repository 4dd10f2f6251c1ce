/*
 * Sends an add-to-cart or move-to-cart request as a multipart form POST and discards the reply.
 * The request is built once into an HttpStatement on the shared httpClient. That statement is then
 * wrapped in a single-use Store whose fetcher executes it and parses a CartProductResponse.
 * Reading that store fresh makes the network call, and the coroutine stops at the first data or
 * error result, so callers get no success or failure signal.
 */
package com.obbevia.sales.screens.product

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.CartProductResponse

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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class AddToCartScreenModel : ScreenModel {

    fun addToCart(
        isMoveToCart: Boolean,
        p_id: String,
        count: String,
        purity: String,
        comment: String,
        custom_pro: String,
    ) {
        // Not in screenModelScope: the sheet's navigator disposes this model when the same click
        // hides the sheet, which cancelled the request before it was sent.
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        kotlinx.coroutines.GlobalScope.launch {
            // The flag picks only the path; the same form fields are sent to either endpoint.
            val endpoint =
                if (isMoveToCart) "customer-app/move_to_cart" else "customer-app/add_to_cart"
            // Building the statement up front lets the Store fetcher below execute this exact
            // request.
            val httpStatement = HttpStatement(HttpRequestBuilder().apply {
                url(endpoint)
                contentType(ContentType.MultiPart.FormData)
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            append("p_id", p_id)
                            append("count", count)
                            append("comment", comment)
                            append("purity", purity)
                            // custom_pro is omitted when empty or equal to "[]", so an empty
                            // custom list sends only p_id, count, comment and purity.
                            if (custom_pro.isNotEmpty() && !custom_pro.equals(
                                    "[]",
                                    ignoreCase = true
                                )
                            ) {
                                append("custom_pro", custom_pro)
                            }
                        }
                    )
                )
                // Setting the method after the body is fine, because nothing is sent until the
                // statement is executed.
                method = HttpMethod.Post
            }, httpClient)
            // Store cache key derived from the prepared request
            val stringKey = httpStatement.toString().hashCode().toString()
            // A new Store is built on every call, so no cached value carries over between calls;
            // the key is only passed through, since the fetcher ignores it.
            val store = StoreBuilder.from(fetcher = Fetcher.of { _: String ->
                httpStatement.execute().body<CartProductResponse>()
            }).build()
            // StoreReadRequest.fresh skips any cached value, so each call posts again; the
            // first data or error response ends the read and is ignored.
            store.stream(StoreReadRequest.fresh(stringKey)).first { response ->
                response is StoreReadResponse.Data<*> || response is StoreReadResponse.Error
            }
        }
    }
}
