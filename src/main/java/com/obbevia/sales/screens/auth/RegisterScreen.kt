/*
 * Shows a sign-up form whose typed values are kept as plain properties on the screen and handed to
 * AuthScreenModel when CREATE is pressed, which starts OTP generation. The model's observable
 * flags drive the rest: showingProgress for the button spinner, showOtpDialog for the OTP dialog,
 * and goToHomePage for leaving the screen. The OTP dialog reuses the same properties to resend or
 * verify the code. When goToHomePage turns true, the effect closes the dialog and replaces the
 * whole back stack with the home screen.
 */
package com.obbevia.sales.screens.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.obbevia.sales.screen
import com.obbevia.sales.SessionManager
import com.obbevia.sales.components.ProgressButton
import com.obbevia.sales.components.TitleTextField
import com.obbevia.sales.theme.AppConfig
import com.obbevia.sales.theme.lightGray

import kotlinx.coroutines.launch

/**
 * Each text field writes its value into these properties on every change. The model receives them
 * only when CREATE, resend or verify runs.
 */
class RegisterScreen : Screen {

    var name = ""
    var cmp_name = ""
    var email = ""
    var mobile = ""
    var otp = ""

    @Composable
    override fun Content() {
        // The model is remembered per screen, so its flags survive recomposition of this content.
        val viewModel = rememberScreenModel { AuthScreenModel() }

        val scope = rememberCoroutineScope()

        val navigator = LocalNavigator.currentOrThrow

        // The effect is keyed on the flag's value, so it runs again each time goToHomePage
        // changes. It acts only on true, which keeps the initial false from navigating.
        LaunchedEffect(viewModel.goToHomePage.value) {
            if (viewModel.goToHomePage.value) {
                // The dialog is hidden before navigating so it is not still showing over the next
                // screen.
                viewModel.showOtpDialog.value = false
                // replaceAll clears the back stack, so pressing back from home cannot return to
                // this form.
                navigator.replaceAll(screen)
            }
        }
        Scaffold(
            topBar = {
                IconButton(onClick = {
                    navigator.pop()
                }) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            }) { paddingValues ->

            Box(modifier = Modifier.padding(paddingValues).fillMaxSize(), contentAlignment = Alignment.Center) {

                // Modifier order sets the look. The card is at most 450dp wide and scrolls. The
                // outer 16dp padding leaves a margin outside the lightGray background, and the
                // inner 20dp pads the content inside it.
                Column(modifier = Modifier
                    .widthIn(
                        max = 450.dp,
                    )
                    .verticalScroll(
                        rememberScrollState(),
                    )
                    .padding(16.dp)
                    .background(lightGray, MaterialTheme.shapes.large)
                    .padding(20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {

                    Image(
                        AppConfig.welcomeLogo,
                        contentDescription = null,
                        modifier = Modifier.height(100.dp)
                    )

                    Spacer(modifier = Modifier.height(20.dp))
                    Text("Let's create your account", modifier = Modifier.fillMaxWidth(), style = MaterialTheme.typography.titleSmall)

                    Spacer(modifier = Modifier.height(4.dp))
                    Text("Looks that you don't have an account, create one here", modifier = Modifier.fillMaxWidth(),style = MaterialTheme.typography.bodySmall)
                    Spacer(modifier = Modifier.height(20.dp))

                    TitleTextField(title = "Full name", value = TextFieldValue(name), onValueChange = {
                        name = it.text
                    })

                    // With no appSettings loaded, the company field is not shown at all.
                    SessionManager.appSettings?.let { appSettings ->
                        // Company name is asked only when the business type is not 1
                        if (!appSettings.corp_cmp_business_type.equals("1", true)) {
                            val businessType = appSettings.corp_cmp_business_type
                            println(businessType)
                            TitleTextField(title = "Company name", value = TextFieldValue(cmp_name), onValueChange = {
                                cmp_name = it.text
                            })
                        }
                    }

                    TitleTextField(title = "Mobile number", value = TextFieldValue(mobile), onValueChange = {
                        mobile = it.text
                    })

                    TitleTextField(title = "Email id", value = TextFieldValue(email), onValueChange = {
                        email = it.text
                    })

                    Spacer(modifier = Modifier.height(20.dp))
                    // The spinner state comes from the model's showingProgress flag, not from this
                    // click.
                    ProgressButton(text = "CREATE", isLoading = viewModel.showingProgress.value, onClick = {
//To generate otp
                        viewModel.generateSignupOtp(name, cmp_name, mobile, email)
                    })
                    Spacer(modifier = Modifier.height(20.dp))
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Text("Already have an account?",style = MaterialTheme.typography.bodyMedium)
                        // Pops back to whichever screen pushed this one.
                        TextButton(
                            onClick = {
                                navigator.pop()
                            },
                        ) {
                            Text(
                                text = "Log in",
                            )
                        }
                    }

                }
            }

        }

        //------------------- OTP Dialog Box
        if (viewModel.showOtpDialog.value) {
            // Reads the mobile value captured when this composition runs and passes it to the
            // dialog for display.
            val mobileNumber = mobile
            OtpLayout(onDismissRequest = {
                viewModel.showOtpDialog.value = false
            }, mobile = mobileNumber,
                otp = otp,
                otpError = viewModel.otpError.value,
                showOtpProgress = viewModel.showingOtpProgress.value,
                onOtpChange = {

                    if (it.length < 7) {
                        otp=it
                    }
                },
                onResend = {
                    scope.launch {
                        viewModel.generateSignupOtp(name, cmp_name, mobile, email)
                    }
                    viewModel.showOtpDialog.value = false
                }, onVerify = {
                    //To verify the otp
                    viewModel.verifySignupOtp(mno = mobile, otp = otp)
                })
        }
    }

}
