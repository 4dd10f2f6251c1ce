/*
 * Loads the customer's wishlist, recently viewed products, order list and single-order details
 * over HTTP and exposes each as Compose state for the product screens. Each loader builds a GET
 * HttpStatement and takes a cache key from the hash of its string form. It then builds its own
 * Store around a fetcher that runs the statement and decodes the body, and streams cached reads
 * with refresh. Every emission (Loading, Data or Error) is copied into the matching MutableState.
 * All loaders run in screenModelScope with the shared coroutineExceptionHandler, and only order
 * details keeps its Job so that a newer call replaces the older one.
 */
package com.obbevia.sales.screens.product

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

/**
 * Holds no repository, so every load goes through the global httpClient and a Store built for that
 * one call.
 */
class ProductScreenModel : ScreenModel {

    /**
     * Each response state starts as Loading with Initial origin, so the UI shows a loading state
     * before its loader is first called.
     */
    var wishlistProducts: MutableState<StoreReadResponse<WishlistResponse>> =
        mutableStateOf(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))

    var recentProducts: MutableState<StoreReadResponse<RecentProductsResponse>> =
        mutableStateOf(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))

    var orders: MutableState<StoreReadResponse<OrdersResponse>> =
        mutableStateOf(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))

    var order: MutableState<StoreReadResponse<OrderResponse>> =
        mutableStateOf(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))

    var order_id : MutableState<String?> = mutableStateOf(null)

    /**
     * Holds only the most recent getOrderDetails coroutine, so that coroutine can be cancelled
     * when a different order is requested.
     */
    private var orderJob: Job? = null

    override fun onDispose() {
        super.onDispose()
    }

    /**
     * No Job is kept here, so each call launches another collector that writes into
     * wishlistProducts alongside any earlier one still running in the scope.
     */
    fun getWishList() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val _httpStatement = HttpRequestBuilder().apply {
                url("customer-app/get_wishlist")
                method = HttpMethod.Get
            }.let { HttpStatement(it, httpClient) }
            // Store cache key derived from the request
            val _key = _httpStatement.toString().hashCode().toString()
            // StoreReadRequest.cached with refresh = true lets Store emit any cached value for the
            // key and still run the fetcher for fresh data. The state therefore can pass through
            // Loading, cached Data and then network Data.
            val _readResponse =
                StoreBuilder.from<String, WishlistResponse>(fetcher = Fetcher.of {
                    // The fetcher runs the same prebuilt statement on each fetch, so every refresh
                    // repeats the identical request.
                    val response = _httpStatement.execute()
                    return@of response.call.body<WishlistResponse>()
                }).build().stream(
                    StoreReadRequest.cached(
                        key = _key,
                        refresh = true,
                    ),
                )

            // collectLatest keeps this coroutine alive for as long as the Store stream emits or
            // until screenModelScope is cancelled, and each emission overwrites the state.
            _readResponse.collectLatest {
                wishlistProducts.value = it
            }
        }
    }

    /**
     * Follows the same build, key, stream and collect steps as getWishList, changing only the
     * endpoint and the response type.
     */
    fun loadRecentProducts() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val _httpStatement = HttpRequestBuilder().apply {
                url("customer-app/get_recent_view")
                method = HttpMethod.Get
            }.let { HttpStatement(it, httpClient) }
            // Store cache key derived from the request
            val _key = _httpStatement.toString().hashCode().toString()
            val _readResponse =
                StoreBuilder.from<String, RecentProductsResponse>(fetcher = Fetcher.of {
                    val response = _httpStatement.execute()
                    return@of response.call.body<RecentProductsResponse>()
                }).build().stream(
                    StoreReadRequest.cached(
                        key = _key,
                        refresh = true,
                    ),
                )

            _readResponse.collectLatest {
                recentProducts.value = it
            }
        }
    }

    /**
     * Follows the same pattern for the customer's order list, feeding the orders state.
     */
    fun loadOrders() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val _httpStatement = HttpRequestBuilder().apply {
                url("customer-app/get_my_orders")
                method = HttpMethod.Get
            }.let { HttpStatement(it, httpClient) }
            // Store cache key derived from the request
            val _key = _httpStatement.toString().hashCode().toString()
            val _readResponse =
                StoreBuilder.from<String, OrdersResponse>(fetcher = Fetcher.of {
                    val response = _httpStatement.execute()
                    return@of response.call.body<OrdersResponse>()
                }).build().stream(
                    StoreReadRequest.cached(
                        key = _key,
                        refresh = true,
                    ),
                )

            _readResponse.collectLatest {
                orders.value = it
            }
        }
    }

    fun getOrderDetails(order_id: String) {
        // Cancelling first stops an older, slower request from writing its order into the shared
        // order state after a newer one.
        orderJob?.cancel()
        orderJob = screenModelScope.launch(coroutineExceptionHandler) {
            val _httpStatement = HttpRequestBuilder().apply {
                url("customer-app/get_my_order_details")
                url {
                    // The id is appended as a query parameter, for example order_id=42, so it is
                    // part of the request URL.
                    parameters.append("order_id", order_id)
                }
                method = HttpMethod.Get
            }.let { HttpStatement(it, httpClient) }
            // Store cache key derived from the request
            val _key = _httpStatement.toString().hashCode().toString()
            val _readResponse =
                StoreBuilder.from<String, OrderResponse>(fetcher = Fetcher.of {
                    val response = _httpStatement.execute()
                    return@of response.call.body<OrderResponse>()
                }).build().stream(
                    StoreReadRequest.cached(
                        key = _key,
                        refresh = true,
                    ),
                )

            _readResponse.collectLatest {
                // Only the current orderJob reaches this line, because earlier jobs are cancelled
                // before they emit again.
                order.value = it
            }
        }
    }
}
