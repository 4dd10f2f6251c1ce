/*
 * Runs the phone-number OTP login and signup flow for a Voyager screen and exposes the outcome as
 * Compose state that the screen observes. Each of the four methods builds a multipart POST, wraps
 * it in a Store5 fetcher, and streams one fresh read. It then maps each response onto the flags
 * below. The generate methods drive showingProgress, error and showOtpDialog, while the verify
 * methods drive showingOtpProgress and otpError. A successful verify stores the token and login
 * info in SessionManager before it raises goToHomePage.
 */
package com.obbevia.sales.screens.auth

import androidx.compose.runtime.mutableStateOf

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope

import com.obbevia.sales.SessionManager
import com.obbevia.sales.api.httpClient
import com.obbevia.sales.models.LoginResponse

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

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import models.BaseResponse

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse

class AuthScreenModel : ScreenModel {
    var otpSuccess = mutableStateOf(false)
    var loginSuccess = mutableStateOf(false)
    /**
     * An empty string is the value used for no message. It is set from the server's message or
     * from a Store error during the generate calls.
     */
    var error = mutableStateOf("")

    /**
     * Written only by the two verify methods, from a failed status's message or from a Store
     * error.
     */
    var otpError = mutableStateOf("")

    /**
     * Both generate methods set this to true on success, and no method here sets it back to false.
     */
    val showOtpDialog = mutableStateOf(false)
    /**
     * Set only after SessionManager holds the token and login info, so a screen reacting to it can
     * already read the session.
     */
    val goToHomePage = mutableStateOf(false)
    /**
     * Set synchronously before launching, so the indicator shows before the request starts;
     * cleared on either a Data or an Error response.
     */
    val showingProgress = mutableStateOf(false)
    val showingOtpProgress = mutableStateOf(false)

    /**
     * Posts the number as form field mno. On a true status it opens the OTP dialog and clears
     * error; otherwise it shows the server's message.
     */
    fun generateLoginOtp(mno: String) {
        showingProgress.value = true
        screenModelScope.launch {
            val builder = HttpRequestBuilder().apply {
                url("customer-login/generate_login_otp")
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    append("mno", mno)
                }))
                method = HttpMethod.Post
            }
            // The request is only sent when the store's fetcher runs
            val httpStatement = HttpStatement(builder, httpClient)

            // The key argument is ignored. Each read executes the captured statement and decodes
            // the body as BaseResponse, and a thrown exception surfaces as
            // StoreReadResponse.Error.
            val fetcher = Fetcher.of { _: String ->
                httpStatement.execute().body<BaseResponse>()
            }
            // A new store is built on every call, so nothing is cached between calls. The key is
            // the hash of the statement's text, and fresh with false reads from the fetcher
            // without falling back to a source of truth.
            StoreBuilder.from(fetcher).build()
                .stream(StoreReadRequest.fresh(httpStatement.toString().hashCode().toString(), false))
                .collectLatest {
                    // Data and error responses change state; loading responses leave every flag as
                    // it is.
                    when(it) {
                        is StoreReadResponse.Data -> {
                            showingProgress.value = false
                            // A false status keeps the dialog state unchanged and only shows the
                            // message.
                            if(it.value.status) {
                                showOtpDialog.value = true
                                error.value = ""
                            } else {
                                error.value = it.value.message
                            }
                        }
                        is StoreReadResponse.Error -> {
                            showingProgress.value = false
                            // A null message becomes the empty string, the same value that means
                            // no error.
                            error.value = it.errorMessageOrNull() ?: ""
                        }
                        else -> {
                        }
                    }

                }
        }
    }

    /**
     * Posts mno and otp and decodes a LoginResponse. Success opens the session, and failure fills
     * otpError instead of error.
     */
    fun verifyLoginOtp(mno: String, otp: String) {
        showingOtpProgress.value = true
        screenModelScope.launch {
            val builder = HttpRequestBuilder().apply {
                url("customer-login/verify_login_otp")
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    append("mno", mno)
                    append("otp", otp)
                }))
                method = HttpMethod.Post
            }
            val httpStatement = HttpStatement(builder, httpClient)

            val fetcher = Fetcher.of { _: String ->
                httpStatement.execute().body<LoginResponse>()
            }
            StoreBuilder.from(fetcher).build()
                .stream(StoreReadRequest.fresh(httpStatement.toString().hashCode().toString(), false))
                .collectLatest {
                    when(it) {
                        is StoreReadResponse.Data -> {
                            showingOtpProgress.value = false
                            if(it.value.status) {
                                // When data is null the token becomes empty and loginInfo becomes
                                // null, yet goToHomePage is still set because only status is
                                // checked.
                                SessionManager.token = it.value.data?.token ?: ""
                                SessionManager.loginInfo = it.value.data
                                goToHomePage.value = true
                            } else {
                                otpError.value = it.value.message
                            }
                        }
                        is StoreReadResponse.Error -> {
                            showingOtpProgress.value = false
                            otpError.value = it.errorMessageOrNull() ?: ""
                        }
                        else -> {
                        }
                    }

                }
        }
    }

    /**
     * Sends name, cmp_name, mno and email. Unlike the login variant, a true status leaves error
     * untouched, and a false status only clears the progress flag.
     */
    fun generateSignupOtp(name: String, cmp_name: String, mno: String, email: String) {
        showingProgress.value = true
        screenModelScope.launch {

            val builder = HttpRequestBuilder().apply {
                url("customer-login/generate_signup_otp")
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    append("name", name)
                    append("cmp_name", cmp_name)
                    append("mno", mno)
                    append("email", email)
                }))
                method = HttpMethod.Post
            }
            val httpStatement = HttpStatement(builder, httpClient)

            val fetcher = Fetcher.of { _: String ->
                httpStatement.execute().body<BaseResponse>()
            }
            StoreBuilder.from(fetcher).build()
                .stream(StoreReadRequest.fresh(httpStatement.toString().hashCode().toString(), false))
                .collectLatest {
                    when(it) {
                        is StoreReadResponse.Data -> {
                            showingProgress.value = false
                            if(it.value.status) {
                                // Only success changes the dialog, so a failed status shows no
                                // message through error.
                                showOtpDialog.value = true
                            }
                        }
                        is StoreReadResponse.Error -> {
                            showingProgress.value = false
                            // A transport or decoding failure still reaches error here, as in the
                            // login variant.
                            error.value = it.errorMessageOrNull() ?: ""
                        }
                        else -> {
                        }
                    }

                }
        }
    }

    /**
     * Follows the same path as verifyLoginOtp with the signup endpoint, so a verified signup also
     * logs the user in.
     */
    fun verifySignupOtp(mno: String, otp: String) {
        showingOtpProgress.value = true
        screenModelScope.launch {
            val builder = HttpRequestBuilder().apply {
                url("customer-login/verify_signup_otp")
                contentType(ContentType.MultiPart.FormData)
                setBody(MultiPartFormDataContent(formData {
                    append("mno", mno)
                    append("otp", otp)
                }))
                method = HttpMethod.Post
            }
            val httpStatement = HttpStatement(builder, httpClient)

            val fetcher = Fetcher.of { _: String ->
                httpStatement.execute().body<LoginResponse>()
            }
            StoreBuilder.from(fetcher).build()
                .stream(StoreReadRequest.fresh(httpStatement.toString().hashCode().toString(), false))
                .collectLatest {
                    when(it) {
                        is StoreReadResponse.Data -> {
                            showingOtpProgress.value = false
                            if(it.value.status) {
                                // The session is written before navigation is raised, so the same
                                // order applies to both verify paths.
                                SessionManager.token = it.value.data?.token ?: ""
                                SessionManager.loginInfo = it.value.data
                                goToHomePage.value = true
                            } else {
                                otpError.value = it.value.message
                            }
                        }
                        is StoreReadResponse.Error -> {
                            showingOtpProgress.value = false
                            otpError.value = it.errorMessageOrNull() ?: ""
                        }
                        else -> {
                        }
                    }

                }
        }
    }


}
