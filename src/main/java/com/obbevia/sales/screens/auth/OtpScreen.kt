/*
 * Voyager screen, keyed by a mobile number, whose Content prepares OTP entry state: a
 * screen-scoped AuthScreenModel, coroutine scope, saveable otp text, current navigator and bottom
 * sheet state.
 */
package com.obbevia.sales.screens.auth

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

data class OtpScreen(private val mobile: String) : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val viewModel = rememberScreenModel { AuthScreenModel() }
        val scope = rememberCoroutineScope()
        // Kept across configuration changes; starts empty.
        var otp by rememberSaveable { mutableStateOf("") }
        // Throws if no Navigator encloses this screen.
        val navigator = LocalNavigator.currentOrThrow

        // The sheet is either hidden or fully expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    }
}
