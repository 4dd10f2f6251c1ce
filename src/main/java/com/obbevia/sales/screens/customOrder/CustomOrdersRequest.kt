package com.obbevia.sales.screens.customOrder

import com.obbevia.sales.api.getHttpClient
import com.obbevia.sales.models.CustomOrderFilter

import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

suspend fun getCustomOrders(
    filter: CustomOrderFilter, page: String, url: String = filter.url
) = getHttpClient().prepareGet {
    url(url)
    // The first url call sets the base; this block then appends page and filter params to it, so
    // they aren't lost.
    url { // use the url builder to properly add the page and filter params
        parameters.append("page", page)
        filter.params.forEach { parameters.append(it.key, it.value) }
    }
}.let { req ->
    val customOrderFlow = StoreBuilder.from(Fetcher.of { _: String ->
        req.execute().body<CustomOrdersResponse>()
    }).build().stream(
        StoreReadRequest.cached(
            key = req.toString().hashCode().toString(), refresh = true
        )
    ).filter { it is StoreReadResponse.Data || it is StoreReadResponse.Error }

    // Waits for the first Data or Error response, skipping loading emissions; an Error makes
    // requireData throw.
    customOrderFlow.first().requireData()
}
