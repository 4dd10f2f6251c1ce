/*
 * Sends wishlist add and remove requests for one product id as multipart POST calls, without
 * returning a result to the caller. Each method launches a coroutine in viewModelScope, prepares
 * the request, and runs it through a Store built for that call alone. The Store's fetcher executes
 * the prepared statement and parses a BaseResponse. Nothing is kept between calls, and the
 * response is never exposed.
 */
package com.obbevia.sales.screens.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obbevia.sales.api.getHttpClient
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

class ProductViewModel : ViewModel() {
    /**
     * The coroutine is cancelled along with viewModelScope when the ViewModel is cleared, so a
     * request still in flight can be dropped.
     */
    fun addToWishList(p_id: String) {
        viewModelScope.launch {
            val httpStatement = getHttpClient().prepareRequest {
                url("customer-app/add_to_wishlist")
                contentType(ContentType.MultiPart.FormData)
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            // The product id is the only form field sent.
                            this.append("p_id", p_id)
                        })
                )
                method = HttpMethod.Post
            }
            // The store key is derived from the prepared request
            val key = httpStatement.toString().hashCode().toString()
            // A new Store is built on each call, so no cache is shared between requests. The
            // fetcher ignores the key it receives and always executes this statement. A fresh read
            // makes the fetcher run, and the emitted values are discarded.
            StoreBuilder.from<String, BaseResponse>(
                Fetcher.of { _: String -> httpStatement.execute().body<BaseResponse>() }
            ).build()
                .stream(StoreReadRequest.fresh(key, false))
                .collectLatest { }
        }
    }

    fun removeFromWishList(p_id: String) {
        viewModelScope.launch {

            val httpStatement = getHttpClient().prepareRequest {
                url("customer-app/remove_from_wishlist")
                contentType(ContentType.MultiPart.FormData)
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            this.append("p_id", p_id)
                        })
                )
                method = HttpMethod.Post
            }
            // The store key is derived from the prepared request
            val key = httpStatement.toString().hashCode().toString()
            // Follows the same flow as addToWishList, and every emitted response is ignored.
            StoreBuilder.from<String, BaseResponse>(
                Fetcher.of { _: String -> httpStatement.execute().body<BaseResponse>() }
            ).build().stream(StoreReadRequest.fresh(key, false)).collectLatest { }
        }
    }
}
