package com.obbevia.sales

import com.obbevia.sales.api.httpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.call.body
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import models.BaseResponse
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * The token is always saved in SessionManager first; the server is updated only while a user is
 * logged in.
 */
fun updateFirebaseToken(token: String) {
    SessionManager.fcmToken = token
    if (SessionManager.isLoggedIn()) {
        // Runs in a fresh scope on Dispatchers.Default, so the caller returns at once without
        // suspending.
        CoroutineScope(Dispatchers.Default).launch {
            val statement = HttpStatement(
                HttpRequestBuilder().apply {
                    url("customer-app/update_device_id")
                    contentType(ContentType.MultiPart.FormData)
                    setBody(MultiPartFormDataContent(formData {
                        // The token is sent as the multipart form field "device_id".
                        append("device_id", token)
                    }))
                    method = HttpMethod.Post
                },
                httpClient
            )
            // Cache key derived from the prepared request
            val key = statement.toString().hashCode().toString()
            // The fetcher ignores the key it receives and always executes this same prepared
            // statement; cached with refresh true also asks for a fresh fetch. The stream is read
            // until the answer or the error, which is what sends the request.
            StoreBuilder.from(Fetcher.of { _: String -> statement.execute().body<BaseResponse>() })
                .build()
                .stream(StoreReadRequest.cached(key, true))
                .first { it is StoreReadResponse.Data || it is StoreReadResponse.Error }
        }
    }
}
