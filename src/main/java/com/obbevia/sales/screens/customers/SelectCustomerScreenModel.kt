/*
 * Backs a customer picker: getData searches customers by text, and addCustomer posts a new
 * customer and selects the returned one. Each call builds an HttpStatement, wraps it in a one-off
 * store keyed by a hash of that statement, and collects the store's stream in screenModelScope.
 * The results are written into Compose state that the UI observes. isLoading tracks searches and
 * showingProgress tracks adds; when isSales is false, searches do nothing.
 */
package com.obbevia.sales.screens.customers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class SelectCustomerScreenModel(val isSales: Boolean) : ScreenModel {

  /**
   * Snapshot list observed by the UI; each Data response clears it and refills it with that
   * response's customers.
   */
  val list = mutableStateListOf<Customer>()
  var all = listOf<Customer>()
  var showingProgress by mutableStateOf(false)
  var isLoading by mutableStateOf(false)
  var selectedCustomer : Customer? by mutableStateOf(null)
  /**
   * Holds the running search so that the next getData call can cancel it before launching another.
   */
  private var searchJob: Job? = null

  override fun onDispose() {
    super.onDispose()
  }

  fun getData(search_str: String) {
    // Returning here leaves isLoading and the current list untouched.
    if (!isSales) {
      return
    }
    isLoading = true
    println(search_str)
    // A new store is built on every call, so nothing cached here is reused by later searches; each
    // call starts its own collection and cancels the previous one.
    searchJob?.cancel()
    searchJob = screenModelScope.launch {
      val builder = HttpRequestBuilder()
      builder.url("sales-app/get_customers")
      builder.url {
        // Sent as a query parameter, so a search for "ali" adds search_str=ali to the request.
        this.parameters.append("search_str", search_str)
      }
      builder.method = HttpMethod.Get
      val statement = HttpStatement(builder, httpClient)
      // The store cache key is derived from the statement's string form
      val key = "${statement}".hashCode().toString()
      val store = StoreBuilder.from(
        fetcher = Fetcher.of { _ ->
          val response = statement.execute()
          response.body<CustomersResponse>()
        },
      ).build()
      val cacheRequest = StoreReadRequest.cached(key, true)
      // Responses other than Data and Error fall into the else branch, so isLoading stays true
      // until one of those two arrives.
      store.stream(cacheRequest).collectLatest {
        when (it) {
          is StoreReadResponse.Data -> {
            isLoading = false
            list.clear()
            // A null payload becomes an empty list, so old results are cleared instead of
            // lingering.
            list.addAll(it.dataOrNull()?.data ?: listOf())
          }

          is StoreReadResponse.Error -> {
            isLoading = false
          }

          else -> {}
        }
      }
    }
  }

  /**
   * onError is called only for Error responses and always gets the same fixed message, whatever
   * caused the failure.
   */
  fun addCustomer(customer: Customer, onError: (err: String) -> Unit) {
    // Set before the launch so progress shows at once; only a Data or Error response clears it.
    showingProgress = true
    screenModelScope.launch(coroutineExceptionHandler) {
      val builder = HttpRequestBuilder()
      builder.url("sales-app/add_customer")
      builder.contentType(ContentType.MultiPart.FormData)
      // Multipart field names mno, name and email carry c_mno, c_name and c_email.
      val formData = formData {
        append("mno", customer.c_mno)
        append("name", customer.c_name)
        append("email", customer.c_email)
      }
      builder.setBody(MultiPartFormDataContent(formData))
      builder.method = HttpMethod.Post
      val statement = HttpStatement(builder, httpClient)
      val key = "${statement}".hashCode().toString()
      val store = StoreBuilder.from(
        fetcher = Fetcher.of { _ ->
          val response = statement.execute()
          response.body<CustomerResponse>()
        },
      ).build()
      val cacheRequest = StoreReadRequest.cached(key, true)
      store.stream(cacheRequest).collectLatest {
        when (it) {
          is StoreReadResponse.Data -> {
            // If the response has no data, the selection becomes null.
            selectedCustomer = it.dataOrNull()?.data
            showingProgress = false
          }
          is StoreReadResponse.Error -> {
            showingProgress = false
            onError("Mobile or email already exist")
          }

          else -> {}
        }
      }
    }
  }


}
