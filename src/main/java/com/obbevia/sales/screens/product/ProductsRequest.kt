/*
 * Fetches one page of products for a filter: the filter's fields become query parameters on a
 * prepared GET, and a Store wraps that request with a fetcher that runs it and decodes the body as
 * ProductsResponse. A new Store is built on every call, and the first data or error from its
 * stream is returned or thrown.
 */
package com.obbevia.sales.screens.product

import com.obbevia.sales.api.getHttpClient

import io.ktor.client.request.prepareGet
import io.ktor.util.StringValuesBuilder
import io.ktor.util.reflect.TypeInfo

import kotlin.reflect.KType
import kotlin.reflect.typeOf

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Appends only when the value is non-null, has a non-empty string form and is not the String "0";
 * an Int 0 is not equal to "0", so it is still sent as "0".
 */
fun StringValuesBuilder.appendIfNotEmpty(key: String, value: Any?) {
    if (value != null && value.toString().isNotEmpty() && value != "0") {
        append(key, value.toString())
    }
}
suspend fun getProducts(filter: ProductFilter): ProductsResponse {
    val httpClient = getHttpClient()

    // สร้าง HttpStatement ด้วยพารามิเตอร์และ URL
    val httpStatement = httpClient.prepareGet("customer-products/get_products") {
        url {
            parameters.appendIfNotEmpty("cat_id", filter.cat_id)
            parameters.appendIfNotEmpty("search_str", filter.search_str)
            parameters.appendIfNotEmpty("sort", filter.sort)
            parameters.appendIfNotEmpty("is_new", filter.is_new)
            parameters.appendIfNotEmpty("rec_pro", filter.rec_pro)
            parameters.appendIfNotEmpty("tag_id", filter.tag_id)
            parameters.appendIfNotEmpty("is_men", filter.is_men)
            parameters.appendIfNotEmpty("is_women", filter.is_women)
            parameters.appendIfNotEmpty("is_kids", filter.is_kids)
            parameters.appendIfNotEmpty("diamond_wt_from", filter.diamond_wt_from)
            parameters.appendIfNotEmpty("diamond_wt_to", filter.diamond_wt_to)
            parameters.appendIfNotEmpty("pro_wt_from", filter.pro_wt_from)
            parameters.appendIfNotEmpty("pro_wt_to", filter.pro_wt_to)
            parameters.appendIfNotEmpty("page", filter.page)
            parameters.appendIfNotEmpty("tre_pro", filter.tre_pro)
        }
    }

    // สร้างคีย์จากข้อมูลของ HttpStatement
    val key = httpStatement.toString().hashCode().toString()

    // สร้าง Store
    val store = StoreBuilder.from(
        Fetcher.of { _: String ->
            val httpResponse = httpStatement.execute()
            var reifiedType: KType? = null
            try {
                reifiedType = typeOf<ProductsResponse>()
            } catch (e: Throwable){
            }
            // If typeOf threw, the TypeInfo is built with a null KType.
            val typeInfo = TypeInfo(ProductsResponse::class, reifiedType)
            httpResponse.call.bodyNullable(typeInfo) as ProductsResponse
        }
    ).build()

    // ดึงข้อมูลจาก Store
    val response = store.stream(StoreReadRequest.cached(key, refresh = true)).filter { it is StoreReadResponse.Data || it is StoreReadResponse.Error }.first()
    // Throws when the response is an Error instead of returning data.
    return response.requireData()
}
