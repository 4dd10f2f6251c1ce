/*
 * Posts custom orders to the sales or customer backend as multipart forms, updates them, attaches
 * images and deletes order images, exposing the outcome to a screen as Compose state. Each request
 * method builds a Ktor statement, runs it through a one-off Store5 fetcher and collects the stream
 * inside screenModelScope, so collection is cancelled when the screen model is disposed. The
 * isSales flag fixes the endpoint prefix for every call and adds the sales-only fields in
 * addOrder. addOrder hands off to uploadImage for each non-null file once the server returns an
 * order id.
 */
package com.obbevia.sales.screens.customOrder

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.AppContext
import com.obbevia.sales.SessionManager
import com.obbevia.sales.api.coroutineExceptionHandler
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.components.ifZero
import com.obbevia.sales.uploadImageInBackgroundAndUpdate
import io.github.vinceglb.filekit.core.PlatformFile
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import models.BaseResponse
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class AddCustomOrderScreenModel(val isSales: Boolean) : ScreenModel {
    /**
     * Becomes true only after a successful add, or after an update with goBack; nothing here
     * resets it, so it stays true for the rest of the model's life.
     */
    val success = mutableStateOf(false)
    /**
     * Raised by addOrder and updateOrder before launching and lowered on a Data or Error response;
     * deleteOrderImage and uploadImage never change it.
     */
    val showProgress = mutableStateOf(false)
    /**
     * Owned by this model, so error messages appear only if the screen hosts this same instance.
     */
    val snackbarHostState = SnackbarHostState()

    override fun onDispose() {
        super.onDispose()
    }

    /**
     * Null entries in images are allowed and skipped; the files are uploaded only after the order
     * itself is accepted.
     */
    fun addOrder(model: CustomOrder, images: List<PlatformFile?>) {
        val url = if (isSales) "sales-app/add_custom_order" else "customer-app/add_custom_order"
        showProgress.value = true
        screenModelScope.launch(coroutineExceptionHandler) {
            val statement = httpClient.prepareRequest {
                this.url(url)
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    if (isSales) {
                        // The customer endpoint gets no c_id field.
                        append("c_id", model.c_id)
                    }
                    append("weight_from", model.weight_from)
                    append("purity", model.purity)
                    append("size", model.size)
                    append("count", model.count.ifZero(""))
                    append("remarks", model.remarks)
                    // A null due_date is still sent, as an empty value, so the field is always
                    // present.
                    append("due_date", model.due_date.orEmpty())
                    append("pro_name", model.pro_name)
                    append("width", model.width)
                    append("weight_to", model.weight_to)
                    append("priority", model.priority)
                    append("count_type", model.count_type)
                    append("seal", model.seal)
                    append("stone_wt", model.stone_wt)
                    append("sample_wt", model.sample_wt)
                    append("ordered_at", model.ordered_at)
                    append("order_id", model.order_id.ifZero(""))
                    append("metal_rate", model.metal_rate)
                    append("weight_locked", model.weight_locked)
                    append("is_urgent", model.is_urgent)
                    // Fields in this block reach only the sales endpoint.
                    if (isSales) {
                        append("type", model.type)
                        append("adv_amount", model.adv_amount)
                        // Unlike due_date, a null sales_person_id drops the field from the form
                        // entirely.
                        model.sales_person_id?.let {
                            append("sales_person_id", it)
                        }
                        append("show_image", model.show_image)
                        append("against_chit", model.against_chit)
                    }
                }))
                method = HttpMethod.Post
            }
            // the request's hash serves as the store key
            val key = statement.toString().hashCode().toString()
            // A new Store is built for every call, so nothing is cached between calls and fresh()
            // always runs the fetcher. Data and Error responses are handled; loading responses
            // are ignored.
            StoreBuilder.from(Fetcher.of { _: String -> statement.execute().body<CustomOrderResponse>() })
                .build()
                .stream(StoreReadRequest.fresh(key, false))
                .collectLatest {
                    when (it) {
                        is StoreReadResponse.Data -> {
                            showProgress.value = false
                            // Uploads need the id assigned by the server; if the response has no
                            // id, no upload is attempted, yet success is still set below.
                            if (images.isNotEmpty()) {
                                it.value.data.id?.let { id ->
                                    images.forEach { file ->
                                        if (file != null) {
                                            // One call per file, all against the same order id:
                                            // three entries with one null give two uploadImage
                                            // calls.
                                            uploadImage(id, file)
                                        }
                                    }
                                }
                            }
                            success.value = true
                        }

                        is StoreReadResponse.Error -> {
                            showProgress.value = false
                            // showSnackbar suspends until the snackbar is dismissed; the generic
                            // text is used when the error carries no message.
                            snackbarHostState.showSnackbar(it.errorMessageOrNull() ?: "Something went wrong")
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * Fields from p are appended after id in the map's iteration order; an "id" key in p would add
     * a second id part. With goBack false only showProgress changes, leaving success untouched.
     */
    fun updateOrder(id: String, p: Map<String, String>, goBack: Boolean = true) {
        val url = if (isSales) "sales-app/update_custom_order" else "customer-app/update_custom_order"
        showProgress.value = true
        screenModelScope.launch(coroutineExceptionHandler) {
            val statement = httpClient.prepareRequest {
                this.url(url)
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    append("id", id)
                    // Only string values are supported, so callers must convert numbers and flags
                    // before passing them.
                    p.forEach { (key, value) ->
                        append(key, value)
                    }
                }))
                method = HttpMethod.Post
            }
            // the request's hash serves as the store key
            val key = statement.toString().hashCode().toString()
            StoreBuilder.from(Fetcher.of { _: String -> statement.execute().body<BaseResponse>() })
                .build()
                .stream(StoreReadRequest.fresh(key, false))
                .collectLatest {
                    when (it) {
                        is StoreReadResponse.Data -> {
                            showProgress.value = false
                            // Lets a caller save without triggering whatever the screen does when
                            // success turns true.
                            if (goBack) {
                                success.value = true
                            }
                        }

                        is StoreReadResponse.Error -> {
                            showProgress.value = false
                            snackbarHostState.showSnackbar(it.errorMessageOrNull() ?: "Something went wrong")
                        }

                        else -> Unit
                    }
                }
        }
    }

    fun cancelUpload() {

    }

    fun uploadImage(id: String, file: PlatformFile) {
        // The folder comes from the session settings: corp_folder "corp1" gives "corp1/c_order";
        // with no settings or no folder it becomes "fallback/c_order".
        val baseImgPath = "${SessionManager.appSettings?.corp_folder ?: "fallback"}/c_order"
        // Images are attached through the update endpoint, with the order id sent as an extra form
        // field.
        val url = if (isSales) "sales-app/update_custom_order" else "customer-app/update_custom_order"
        val extraMap: MutableMap<String, String> = HashMap()
        extraMap["id"] = id
        uploadImageInBackgroundAndUpdate(
            AppContext,
            url,
            "images",
            true,
            extraMap,
            file,
            baseImgPath,
            "custom_order"
        )
    }

    /**
     * Shows no progress and sets neither success nor the snackbar; collectLatest with an empty
     * body drops both Data and Error responses.
     */
    fun deleteOrderImage(imageId: String) {
        val url =
            if (isSales) "sales-app/delete_custom_order_image" else "customer-app/delete_custom_order_image"
        screenModelScope.launch(coroutineExceptionHandler) {
            val statement = httpClient.prepareRequest {
                this.url(url)
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    append("id", imageId)
                }))
                method = HttpMethod.Post
            }
            // the request's hash serves as the store key
            val key = statement.toString().hashCode().toString()
            StoreBuilder.from(Fetcher.of { _: String -> statement.execute().body<BaseResponse>() })
                .build()
                .stream(StoreReadRequest.fresh(key, false))
                .collectLatest { }
        }
    }
}
