/*
 * Sets up the app's shared HTTP and JSON plumbing. The Ktor client gives every request a base URL
 * and credential headers, decodes bodies with the shared Json instance and logs headers. Each
 * response passes a validator that sends 401 and 403 URLs to logOut, which ends the session only
 * for a fixed set of endpoints. apiRequest takes a prepared statement and returns its decoded body
 * as a Store5 read stream.
 */
package com.obbevia.sales.api

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.obbevia.sales.constants.URL
import com.obbevia.sales.SessionManager
import com.obbevia.sales.theme.AppConfig

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Unknown response fields are skipped rather than failing decoding, and properties still at their
 * default values are written when encoding.
 */
val json = Json {
    encodeDefaults = true
    ignoreUnknownKeys = true
    useAlternativeNames = false
    isLenient = true
}

val httpClient = HttpClient {
    defaultRequest {
        url(URL)
        header("api-key", AppConfig.apiKey)
        header(HttpHeaders.Authorization, "Bearer ${SessionManager.token}")
    }
    install(ContentNegotiation) {
        json(json)
    }
    install(Logging) {
        logger = Logger.DEFAULT
        level = LogLevel.HEADERS
        // Logs headers without bodies and masks both credential headers.
        sanitizeHeader { it == HttpHeaders.Authorization || it == "api-key" }
    }
    // The response is not rejected here; on 401 or 403 only the request URL is handed on, and
    // logOut decides whether the session ends.
    HttpResponseValidator {
        validateResponse { response ->
            if (response.status == HttpStatusCode.Unauthorized || response.status == HttpStatusCode.Forbidden) {
                logOut(response.request.url.toString())
            }
        }
    }
}

@JvmName("sharedHttpClient")
fun getHttpClient() = httpClient

val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
    println("Handle $throwable in CoroutineExceptionHandler")
}

var isOnline: MutableState<Boolean> = mutableStateOf(false)

// Only requests to these endpoints end the session on an auth failure.
internal fun logOut(url: String) {
    // This is a substring match on the full URL, so an address ending in
    // customer-app/get_cart?page=2 still counts.
    if (listOf(
            "customer-login/generate_signup_otp",
            "customer-login/generate_login_otp",
            "customer-login/verify_login_otp",
            "customer-login/verify_signup_otp",
            "customer-app/get_cart"
        ).any { it in url }
    ) SessionManager.logout()
}

/**
 * The cache key is the hash of the statement's string form, and the fetcher ignores it. With fresh
 * set, the cache is bypassed; otherwise any cached value is emitted and then refreshed from the
 * network.
 */
inline fun <reified T : Any> apiRequest(
    httpStatement: HttpStatement, fresh: Boolean = false
): Flow<StoreReadResponse<T>> = StoreBuilder.from(Fetcher.of { _: String -> httpStatement.execute().body<T>() })
    .build().stream(
        StoreReadRequest.run { if (fresh) fresh(httpStatement.toString().hashCode().toString()) else cached(httpStatement.toString().hashCode().toString(), true) }
    )
