/*
 * Holds the product list screen's state: a filter, the products loaded for it and the category
 * list. Construction starts one product load and one category load; assigning latestFilter stores
 * the filter and reloads products. Each product load writes its result to the screen state as a
 * Result and also to the observable products list.
 */
package com.obbevia.sales.screens.product

import androidx.compose.runtime.mutableStateListOf
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.Product
import com.obbevia.sales.models.ProductCategory
import com.obbevia.sales.screens.home.CategoriesResponse
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class ProductListScreenModel(filter: ProductFilter) : StateScreenModel<ProductListScreenModel.State>(
    State.Result(
        emptyList()
    )
) {
    private val filter: MutableStateFlow<ProductFilter> = MutableStateFlow(filter)
    var categories = mutableStateListOf<ProductCategory>()
    var products = mutableStateListOf<Product>()
    private var productJob: Job? = null

    /**
     * Setting this reloads the product list, while reading only returns the current filter without
     * any request.
     */
    var latestFilter: ProductFilter
        get() = filter.value
        set(value) {
            filter.value = value
            getProductList(value)
        }

    init {
        screenModelScope.launch {
            getProductList(filter)
            getCategoryList()
        }
    }

    private fun getProductList(filter: ProductFilter) {
        // Cancelling the previous load means that when filters change quickly, a slower earlier
        // response does not overwrite the result for the newest filter.
        productJob?.cancel()
        productJob = screenModelScope.launch {
            val result = getProducts(filter).data
            mutableState.value = State.Result(result)
            products.clear()
            products.addAll(result)
        }
    }

    private fun getCategoryList() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val statement = HttpStatement(
                HttpRequestBuilder().apply {
                    url("customer-app/get_category_list")
                    method = HttpMethod.Get
                },
                httpClient
            )
            // Cache key derived from the request
            val key = statement.toString().hashCode().toString()
            // The store emits the cached value for this key if one exists, then fetches fresh data
            // because refresh is true; only Data responses replace the categories, so loading and
            // error responses leave the current list as is.
            StoreBuilder.from(
                Fetcher.of { _: String -> statement.execute().body<CategoriesResponse>() }
            ).build().stream(StoreReadRequest.cached(key, refresh = true)).collectLatest { response ->
                if (response is StoreReadResponse.Data) {
                    categories.clear()
                    categories.addAll(response.value.data)
                }
            }
        }
    }

    sealed class State {
        data object Loading : State()
        data class Result(val item: List<Product>) : State()
    }
}
