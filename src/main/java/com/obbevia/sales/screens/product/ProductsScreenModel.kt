/*
 * Backs a product list screen: a filter state flow drives a paged product stream, and a category
 * request fills an observable list. Each distinct filter written through latestFilter starts a new
 * pager whose pages come from ProductSource built on that filter. Paged results are cached in the
 * screen model's scope, so collectors share them.
 */
package com.obbevia.sales.screens.product

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import cafe.adriel.voyager.core.model.ScreenModel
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

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class ProductsScreenModel(val initialFilter: ProductFilter) : ScreenModel {
    private val filter = MutableStateFlow<ProductFilter>(initialFilter)

    var categories: SnapshotStateList<ProductCategory> = mutableStateListOf()

    /**
     * transformLatest cancels the previous pager's emission when a new filter arrives, so only the
     * newest filter's pages reach the UI; an equal filter is dropped by distinctUntilChanged and
     * does not restart paging.
     */
    val pagingFlow: Flow<PagingData<Product>> = filter
        .filterNotNull()
        .distinctUntilChanged()
        .transformLatest {
            emitAll(
                Pager(
                    PagingConfig(pageSize = 30),
                    pagingSourceFactory = { ProductSource(it) },
                ).flow
            )
        }
        .cachedIn(screenModelScope)

    init {
        // Categories are requested as soon as the model is created, whatever the filter.
        getCategoryList()
    }

    override fun onDispose() {
        super.onDispose()
    }

    var latestFilter: ProductFilter
        get() = filter.value
        set(f) {
            filter.value = f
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
            // The request's text serves as the cache key
            val key = statement.toString().hashCode().toString()
            // A new store is built on every call, so its cache belongs to this request alone.
            val getCategoryStore = StoreBuilder.from(
                fetcher = Fetcher.of { _: String ->
                    statement.execute().body<CategoriesResponse>()
                }
            ).build()

            // The cached read with refresh set emits any cached value and still runs the fetcher
            // for a fresh one.
            getCategoryStore.stream(StoreReadRequest.cached(key, true))
                .collectLatest {
                    // Loading and error responses are skipped, leaving the current list in place.
                    if (it is StoreReadResponse.Data) {
                        // Clearing first makes the list mirror the latest response instead of
                        // piling up duplicates.
                        categories.clear()
                        categories.addAll(it.value.data)
                    }
                }
        }
    }
}
