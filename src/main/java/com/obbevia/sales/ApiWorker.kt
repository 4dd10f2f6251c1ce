package com.obbevia.sales

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.api.json
import com.obbevia.sales.screens.customOrder.CustomOrderImage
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import models.BaseResponse
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

/**
 * Background worker for handling API requests with automatic retry capabilities.
 */
class ApiWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
  /**
   * Companion object providing factory methods for creating API worker requests.
   */
  companion object {
    /**
     * Creates a one-time work request for API operations with network constraint.
     *
     * @param url API endpoint URL to send the request to
     * @param params Parameters to include in the request body
     * @param key Form field name under which the id is sent
     * @param isArray Whether the id is sent as a JSON array of custom order images
     * @return OneTimeWorkRequest for the API operation
     */
    fun start(url: String, params: Map<String, String>, key: String, isArray: Boolean): OneTimeWorkRequest {
      val data = Data.Builder().apply {
        putString("url", url)
        // Data holds only primitive values and arrays, so the map is stored as a JSON string.
        // doWork decodes it with the same json instance.
        putString("params", json.encodeToString(params))
        putString("key", key)
        putBoolean("isArray", isArray)
      }.build()

      // Work waits until a network connection exists. Low battery does not hold it back.
      val constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(false).build()

      return OneTimeWorkRequest.Builder(ApiWorker::class.java).setConstraints(constraints).setInputData(data).build()
    }

    /**
     * Specialized method for updating custom order images through background work.
     *
     * @param url API endpoint for updating custom order images
     * @param id Image identifier
     */
    @JvmStatic
    fun updateCustomOrderImage(url: String, id: String): OneTimeWorkRequest {
      val params = hashMapOf<String, String>()

      params["id"] = id

      // With isArray true, the images field carries a one-element JSON list of CustomOrderImage.
      // The id travels as an ordinary form field through params.
      return start(url, params, "images", true)
    }
  }

  /**
   * Executes the background work for uploading data to the API.
   * Sends the form data to the specified endpoint through a store stream.
   *
   * @return Result.failure() if no URL, id or key was given, Result.success() once the API answers,
   * Result.retry() otherwise
   */
  override suspend fun doWork(): Result {
    // Without a URL there is nothing to send, so the work fails permanently instead of being
    // retried.
    val url = inputData.getString("url") ?: return Result.failure()
    val id = inputData.getString("public_id") ?: return Result.failure()
    val key = inputData.getString("key") ?: return Result.failure()
    val isArray = inputData.getBoolean("isArray", false)
    val paramList = inputData.getString("params")?.let {
      json.decodeFromString<Map<String, String>>(it)
    }

    return withContext(Dispatchers.IO) {
      try {
        val request = HttpStatement(HttpRequestBuilder().apply {
          url(url)
          contentType(ContentType.MultiPart.FormData)
          setBody(MultiPartFormDataContent(formData {
            append(key.toString(), if (isArray) {
              json.encodeToString(listOf(CustomOrderImage(img = id.toString())))
            } else {
              id.toString()
            })
            // The lambda's key shadows the outer key. Each stored param is appended as its own
            // form field after the key field. A param with the same name as the key is appended
            // again rather than replacing it.
            paramList?.forEach { (key, value) ->
              append(key, value)
            }
          }))
          method = HttpMethod.Post
        }, httpClient)

        // The store key is the hash of the request's string form. fresh() ignores any cached value
        // and fetches by executing the request, with no fallback to a source of truth.
        StoreBuilder.from(
          Fetcher.of<String, BaseResponse> {
            request.execute().body()
          }
        ).build().stream(StoreReadRequest.fresh(request.toString().hashCode().toString(), false)).first {
          it is StoreReadResponse.Data || it is StoreReadResponse.Error
        }.let {
          when (it) {
            is StoreReadResponse.Data -> {
              Result.success()
            }
            else -> {
              Result.retry()
            }
          }
        }
      } catch (e: Exception) {
        // Any exception from building or executing the request asks WorkManager to run the work
        // again.
        e.printStackTrace()
        Result.retry()
      }
    }
  }
}
