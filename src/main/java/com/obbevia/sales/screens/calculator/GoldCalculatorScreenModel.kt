/*
 * Screen model for a gold price calculator. On creation it loads calculator products, metal rates
 * and a GST rate from the server through a Store, and exposes them as Compose state.
 * calculateGoldCost turns a GoldCalculationModel into a two-decimal price breakdown and writes it
 * to result. The fetch runs in screenModelScope, so it is tied to the screen model's lifetime.
 */
package com.obbevia.sales.screens.calculator

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.MetalRateModel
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

class GoldCalculatorScreenModel : ScreenModel {
    var products = mutableStateListOf<CalculatorProduct>()
    var rates = mutableStateListOf<MetalRateModel>()
    var result = mutableStateOf<GoldCalculationResult?>(null)
    /**
     * Starts at 3.0 and is replaced by the server's gst_rate, falling back to 3.0 when that text
     * does not parse as a float.
     */
    var gstRate = mutableStateOf(3.0f)

    val snackbarHostState = SnackbarHostState()


    init {
        fetchProducts()
    }

    fun calculateGoldCost(input: GoldCalculationModel) {

        val baseCost = input.weight * input.metalRate

        // Percent of metal value plus a per-gram amount, e.g. weight 10, rate 6000 gives base
        // 60000; 12% adds 7200 and 50 per gram adds 500, so 7700.
        val makingCharge =
            (input.makingChargePercent * baseCost / 100) + (input.makingChargeAmountPerGram * input.weight)

        val subTotal =
            baseCost + makingCharge + input.packingCharge + input.hallmarkingCharge + input.stoneCharges

        // GST is taken on the whole subtotal, packing, hallmarking and stone charges included,
        // using input.gstPercent rather than the gstRate field.
        val gstAmount = input.gstPercent * subTotal / 100

        val finalPrice = subTotal + gstAmount



        result.value = GoldCalculationResult(
            metalValue = baseCost.formatTwoDecimals(),
            totalMakingCharges = makingCharge.formatTwoDecimals(),
            gst = gstAmount.formatTwoDecimals(),
            totalAmount = finalPrice.formatTwoDecimals(),
            subtotal = subTotal.formatTwoDecimals(),
            data = input
        )
    }

    private fun fetchProducts() {
        screenModelScope.launch(coroutineExceptionHandler) {
            val request = HttpStatement(
                HttpRequestBuilder().apply {
                    url("customer-products/get_calc_products")
                    method = HttpMethod.Get
                },
                httpClient
            )
            // The store is keyed by the hash of the request's string form
            val cacheKey = request.toString().hashCode().toString()
            // The Fetcher ignores its key and always runs the same request; the store is built
            // inside each fetchProducts call.
            val store = StoreBuilder.from(
                Fetcher.of { key: String ->
                    request.execute().call.body<CalculatorProductsResponse>()
                }
            ).build()

            // refresh = true asks for a network fetch even when a cached value exists, so
            // collectLatest may receive more than one Data response.
            store.stream(
                StoreReadRequest.cached(
                    key = cacheKey, refresh = true
                )
            ).collectLatest { response: StoreReadResponse<CalculatorProductsResponse> ->
                when (response) {
                    is StoreReadResponse.Data -> {
                        response.dataOrNull()?.let { data: CalculatorProductsResponse ->
                            products.clear()
                            rates.clear()
                            products.addAll(data.data.products)
                            rates.addAll(data.data.metal_rates)
                            gstRate.value = data.data.gst_rate.toFloatOrNull() ?: 3.0f
                        }
                    }

                    else -> {}
                }

            }
        }
    }

}

/**
 * Rounds to hundredths, then pads the fraction, e.g. 12.5 gives "12.50" and 3.14159 gives 3.14.
 */
fun Float.formatTwoDecimals(): String {
    val rounded = (kotlin.math.round(this * 100)) / 100f
    val parts = rounded.toString().split(".")
    return parts[0] + "." + (parts.getOrNull(1)?.padEnd(2, '0') ?: "00")
}
