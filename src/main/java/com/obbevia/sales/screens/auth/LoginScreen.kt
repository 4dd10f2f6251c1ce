/*
 * Renders a sign-in card where the user enters a mobile number or email, asks AuthScreenModel for
 * a one-time code, and confirms it in an OtpLayout dialog. The typed identifier and code live in
 * remembered local state. Loading flags, error text, dialog visibility and the success flag are
 * read from the model's state values, so changes there recompose the screen. When goToHomePage
 * turns true, an effect closes the dialog and replaces the whole navigation stack.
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
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.core.model.rememberNavigatorScreenModel
import com.obbevia.sales.AppScreenModel
import com.obbevia.sales.components.ProgressButton
import com.obbevia.sales.components.TitleTextField
import com.obbevia.sales.screen
import com.obbevia.sales.screens.home.HomeScreen
import com.obbevia.sales.theme.AppConfig
import com.obbevia.sales.theme.lightGray

/**
 * showClose picks the corner control: true shows a close button that pops this screen, false shows
 * a Skip button that goes to HomeScreen.
 */
class LoginScreen(val showClose: Boolean = false) : Screen {

    @Composable
    override fun Content() {
        // rememberScreenModel keeps one AuthScreenModel for this screen across recompositions, so
        // its loading, error and dialog state are not reset on each redraw.
        val authModel = rememberScreenModel { AuthScreenModel() }
        val scope = rememberCoroutineScope()
        // Holds the latest typed mobile number or email; both the OTP request and the verify call
        // send this value.
        val mobile = remember { mutableStateOf("") }
        // Holds the code typed into the dialog; onOtpChange below limits its length.
        val otp = remember { mutableStateOf("") }
        val navigator = LocalNavigator.currentOrThrow
        val appModel = navigator.rememberNavigatorScreenModel { AppScreenModel() }

        // Keyed on the flag's value, so the effect reruns each time it changes but only acts when
        // it is true. replaceAll clears the back stack, so Back cannot return to the login form
        // after a successful sign-in.
        LaunchedEffect(authModel.goToHomePage.value) {
            if (authModel.goToHomePage.value) {
                authModel.showOtpDialog.value = false
                navigator.replaceAll(screen)
            }
        }

        Scaffold {
            Box(
                Modifier.padding(it).fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {

                // Modifier order matters here: the 16dp padding comes before the background, so
                // the grey rounded card sits inset from the edges, and the 20dp padding after it
                // spaces the content inside the card. The scroll wraps the whole card.
                Column(
                    Modifier.widthIn(max = 450.dp).verticalScroll(rememberScrollState())
                        .padding(16.dp).background(
                            lightGray,
                            MaterialTheme.shapes.large
                        ).padding(20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        painter = AppConfig.welcomeLogo,
                        contentDescription = null,
                        modifier = Modifier.height(100.dp)
                    )


                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = "Let's tailor your experience - sign in now!",
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.titleSmall
                    )

                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "We will dispatch a secure OTP to the provided mobile number or email for verification",
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.bodySmall
                    )

                    Spacer(modifier = Modifier.height(30.dp))
                    // Each edit copies the plain text into mobile, dropping selection and
                    // composition details.
                    TitleTextField(
                        value = TextFieldValue(""),
                        onValueChange = { mobile.value = it.text },
                        title = "Mobile number / Email",
                        singleLine = true
                    )

                    // An empty string means no error, so the error line takes no space until the
                    // model sets a message.
                    if (authModel.error.value.isNotEmpty()) {
                        Text(
                            text = authModel.error.value,
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    // The button shows its spinner while showingProgress is true and sends
                    // whatever is in mobile at the moment it is tapped.
                    ProgressButton(
                        text = "GET OTP",
                        isLoading = authModel.showingProgress.value,
                        onClick = { authModel.generateLoginOtp(mobile.value) }
                    )

                    Spacer(modifier = Modifier.height(20.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "No account?", style = MaterialTheme.typography.bodyMedium)
                        // push keeps this screen underneath RegisterScreen, so going back from
                        // registration returns here.
                        TextButton(onClick = { navigator.push(RegisterScreen()) }) {
                            Text("Sign up")

                        }
                    }
                }

                if (showClose) {
                    FilledTonalIconButton(
                        onClick = { navigator.pop() },
                        modifier = Modifier.align(Alignment.TopStart)
                            .padding(start = 8.dp, top = 8.dp)
                    ) {
                        Icon(Icons.Default.Close, contentDescription = "Close")


                    }
                } else {
                    // Skip uses replaceAll rather than push, so the login screen is dropped from
                    // the stack instead of staying behind HomeScreen.
                    OutlinedButton(
                        onClick = { navigator.replaceAll(HomeScreen()) },
                        modifier = Modifier.align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp)
                    ) {
                        Text("Skip")

                    }
                }
            }
        }

        // OtpLayout is placed after the Scaffold, so it draws over the card, and only while
        // showOtpDialog is true. Dismissing it only hides it and leaves the typed code in otp.
        if (authModel.showOtpDialog.value)
            OtpLayout(
                onDismissRequest = { authModel.showOtpDialog.value = false },
                mobile = mobile.value,
                otp = otp.value,
                otpError = authModel.otpError.value,
                showOtpProgress = authModel.showingOtpProgress.value,
                onOtpChange = {
                    if (it.length < 7)
                        otp.value = it
                },
                onResend = {
                    authModel.generateLoginOtp(mobile.value)
                    authModel.showOtpDialog.value = false
                },
                onVerify = { authModel.verifyLoginOtp(mobile.value, otp.value) }
            )
    }
}
