/*
 * Loads customer notifications through a Store5 store and exposes each read response as Compose
 * state. init starts the first load, and calling getNotifications again reloads after cancelling
 * the previous collection. Each load wraps a GET statement in a fetcher and streams the store's
 * responses into notifications.
 */
package com.obbevia.sales.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.NotificationsResponse

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.call.body
import io.ktor.http.HttpMethod

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.StoreReadResponseOrigin

class NotificationsScreenModel : ScreenModel {
  /**
   * Starts as Loading with Initial origin, so the UI shows loading before any emission arrives.
   */
  var notifications: MutableState<StoreReadResponse<NotificationsResponse>> = mutableStateOf(StoreReadResponse.Loading(StoreReadResponseOrigin.Initial))
  private var notificationsJob: Job? = null
  override fun onDispose() {
    super.onDispose()
  }
  init {
    getNotifications()
  }

  fun getNotifications(){
    // Stops an older collection so it cannot keep overwriting notifications.
    notificationsJob?.cancel()
    // Tied to screenModelScope, so disposing the model cancels the load, and exceptions reach the
    // shared handler.
    notificationsJob = screenModelScope.launch(coroutineExceptionHandler) {
      val request = HttpStatement(HttpRequestBuilder().apply {
        url("customer-app/get_notifications")
        method = HttpMethod.Get
      }, httpClient)
      // Cache key derived from the request's string form
     val requestKey = request.toString().hashCode().toString()
      val fetcher = Fetcher.of<String, NotificationsResponse> {
        request.execute().body()
      }
      val store = StoreBuilder.from(fetcher).build()
      // refresh = true makes the store call the fetcher even when a cached value exists, and each
      // Loading, Data or Error response replaces the state.
      store.stream(StoreReadRequest.cached(requestKey, true)).collectLatest { response ->
        notifications.value = response
      }
    }
  }
}
