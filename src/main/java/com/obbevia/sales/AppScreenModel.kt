/*
 * Loads app settings as soon as the model is created and exposes a Compose-observable connectivity
 * status. A single prepared GET statement is wrapped in a Store fetcher and streamed with a cached
 * read that also refreshes. Each data response is written to SessionManager.appSettings. The same
 * response also rebuilds the Cloudinary base URLs from its cloud name and subscribes to a Firebase
 * topic for its corp_id.
 */
package com.obbevia.sales

import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.getHttpClient
import com.obbevia.sales.constants.CLOUDINARY_DEFAULT
import com.obbevia.sales.constants.CLOUDINARY_PRODUCT
import com.obbevia.sales.models.AppSettingsResponse
import dev.jordond.connectivity.Connectivity
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class AppScreenModel : ScreenModel {
    /**
     * Backing Compose state lets readers of state recompose on change; it stays null until a
     * status is assigned.
     */
    private val stateHolder = mutableStateOf<Connectivity.Status?>(null)
    var state: Connectivity.Status?
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    private val connectivity: Connectivity = platformConnectivity()

    override fun onDispose() {
        super.onDispose()
    }

    private fun initConnectivity() {
        screenModelScope.launch(Dispatchers.Default) {
            // Runs on the Default dispatcher, and each emitted status replaces the previous one.
            connectivity.statusUpdates.collect { status -> state = status }
        }
    }

    init {
        // The settings request starts at construction, with no call needed from the screen.
        getAppSettings()
    }

    private fun getAppSettings() {
        screenModelScope.launch {
            val client = getHttpClient()

            val builder = HttpRequestBuilder()
            builder.url("customer-login/get_corporate_status1")
            builder.method = HttpMethod.Get
            // The statement is prepared once here and executed again on every fetch the store
            // makes.
            val statement = HttpStatement(builder, client)
            // Cache key derived from the prepared request
            val key = statement.toString().hashCode().toString()

            // The fetcher ignores the key it is given and always runs the same statement.
            val fetcher = Fetcher.of<String, AppSettingsResponse> { _ ->
                val result = statement.execute()
                result.body<AppSettingsResponse>()
            }

            // The store is built inside this call, so it is not shared with other callers.
            val store = StoreBuilder.from<String, AppSettingsResponse>(fetcher = fetcher)
                .build()

            // A cached read with refresh set to true can emit a cached value first and then a
            // freshly fetched one. collectLatest cancels handling of an earlier response when a
            // newer one arrives.
            store.stream(StoreReadRequest.cached(key = key, refresh = true))
                .collectLatest { response ->
                    if (response is StoreReadResponse.Data) {
                        response.value.data.let {

                            // The settings are stored before the URLs and topic subscription, so
                            // later readers see the same response.
                            SessionManager.appSettings = it

                            // Both URLs take the same cloud name. The product URL also crops
                            // images to 300 by 300 pixels.
                            CLOUDINARY_DEFAULT =
                                "https://res.cloudinary.com/${it.cloudName}/image/upload/f_webp,q_auto/v1581681429/"
                            CLOUDINARY_PRODUCT =
                                "https://res.cloudinary.com/${it.cloudName}/image/upload/f_webp,w_300,h_300,c_fill,g_auto/v1581681429/"
                            // Runs for each data response, so a cached value followed by a refresh
                            // subscribes twice.
                            subscribeFirebaseTopic(it.corp_id)
                        }
                    }
                }
        }
    }
}
