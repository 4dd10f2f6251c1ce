/*
 * Keeps a product as Compose state for the details screen and refreshes it from the server once
 * the model is created. Construction launches a coroutine that builds a GET request carrying the
 * product id and streams it through a Store. Each data response it emits replaces the observable
 * product, so the screen redraws.
 */
package com.obbevia.sales.screens.product

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.Product
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * handle product update when product is in products detail screen
 *
 * @constructor Create the model with the product to show and refresh its details from the server
 */
class ProductStateScreenModel constructor(p: Product) : ScreenModel {


    /**
     * Starts as the product passed in, so the screen has something to show before the fetch
     * returns.
     */
    var product by mutableStateOf(p)


    init {
        // Runs during construction, so the request is tied to screenModelScope and is cancelled
        // with the model.
        getProductDetails(p.p_id)
    }


    private fun getProductDetails(p_id: String) {
        // Exceptions from the request or body decoding go to coroutineExceptionHandler.
        screenModelScope.launch(coroutineExceptionHandler) {
            val builder = HttpRequestBuilder()
            builder.url("customer-products/get_product_details")
            // Adds the query parameter to the path already set, rather than replacing the URL.
            builder.url {
                parameters.append("p_id", p_id)
            }
            builder.method = HttpMethod.Get
            val statement = HttpStatement(builder, httpClient)
            // cache key derived from the request
            val key = statement.toString().hashCode().toString()
            // The Store is built on every call, so its cache does not outlive this collection.
            StoreBuilder.from(
                fetcher = Fetcher.of { _: String ->
                    statement.execute().body<ProductResponse>()
                }
            ).build().stream(
                /* request = */ StoreReadRequest.cached(
                    /* key = */ key,
                    /* refresh = */ true
                )
            )
                .filter { it is StoreReadResponse.Data }
                .collectLatest {
                    // The filter has already dropped loading and error responses, and a null
                    // result leaves the current product unchanged.
                    it.dataOrNull()?.let { response ->
                        product = response.data
                    }
                }

        }
    }


}
