/*
 * Fetches the product category list from the server when the model is created and keeps it in a
 * snapshot list that Compose screens observe. A coroutine builds a GET request, wraps it in a
 * Store fetcher and collects the read stream.
 */
package com.obbevia.sales.screens.product

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.ProductCategory
import com.obbevia.sales.screens.home.CategoriesResponse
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

class ProductCategoriesScreenModel : ScreenModel {
    var categories: SnapshotStateList<ProductCategory> = mutableStateListOf()

    init {
        getCategoryList()
    }

    private fun getCategoryList() {
        // The coroutine is cancelled when the screen model is disposed, which also stops the
        // stream. Errors go to the shared exception handler.
        screenModelScope.launch(coroutineExceptionHandler) {
            val builder = HttpRequestBuilder()
            builder.url("customer-app/get_category_list")
            builder.method = HttpMethod.Get
            val statement = HttpStatement(builder, httpClient)
            val store = StoreBuilder.from(
                fetcher = Fetcher.of {
                    statement.execute().body<CategoriesResponse>()
                }
            ).build()

            // The cached request with refresh set to true serves any cached value and still starts
            // a new fetch. The key is the hash of the statement's text.
            store.stream(
                StoreReadRequest.cached(key = statement.toString().hashCode().toString(), true)
            ).collectLatest { response ->
                if(response is StoreReadResponse.Data) {
                    // Clearing first makes each data emission replace the list, so a cached value
                    // followed by a fresh one leaves a single copy. Other responses, such as
                    // loading or error, leave the list unchanged.
                    categories.clear()
                    categories.addAll(response.value.data)
                }
            }
        }
    }
}
