/*
 * Packs a customer's plan, contact and referral details into multipart form data and submits it as
 * an order through PaymentUtils, publishing state for the screen to observe. showProgress is set
 * before the request; the first callback sets goBack, and the second and third clear showProgress.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.obbevia.sales.utils.PaymentUtils
import io.ktor.client.request.forms.append
import io.ktor.client.request.forms.formData

class AddSavingAccountScreenModel : ScreenModel {
    val showProgress: MutableState<Boolean> = mutableStateOf(false)
    var goBack by mutableStateOf(false)

    override fun onDispose() {
        super.onDispose()
    }

    fun createOrder(
        plan_id: String,
        name: String,
        mobile: String,
        email: String,
        referral: String
    ) {
        showProgress.value = true
        val formData = formData {
            append("plan_id", plan_id)
            // The type field is a fixed value, not taken from any parameter.
            append("type", "1")
            append("name", name)
            // The mobile number is sent under the key mno, and the referral below under
            // created_by.
            append("mno", mobile)
            append("email", email)
            append("created_by", referral)
        }
        PaymentUtils.createOrder(formData, screenModelScope, {
            goBack = true
        }, {
            showProgress.value = false
        }, {
            showProgress.value = false
        })
    }
}
