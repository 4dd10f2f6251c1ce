/*
 * Presents OTP entry in a modal bottom sheet that holds no state of its own. The caller supplies
 * the mobile number, the current OTP text, the error and the progress flag. Each edit, resend,
 * verify and dismiss goes back to the caller through callbacks.
 */
package com.obbevia.sales.screens.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.obbevia.sales.components.ProgressButton
import com.obbevia.sales.components.TitleTextField

/**
 * The OTP sheet shared by login and sign-up: the number the OTP went to, a resend link, the OTP
 * field (6 digits), the server's error and the verify button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OtpLayout(
    onDismissRequest: () -> Unit,
    mobile: String,
    otp: String,
    otpError: String,
    showOtpProgress: Boolean,
    onOtpChange: (String) -> Unit,
    onResend: () -> Unit,
    onVerify: () -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping at a
    // half-open state first.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        Column(
            Modifier.fillMaxWidth().padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Verify OTP", style = MaterialTheme.typography.titleMedium)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "Enter the OTP sent to $mobile",
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.bodySmall
                )
                TextButton(onClick = onResend) { Text("Resend OTP") }
            }
            // The field is rebuilt from otp on each recomposition, so the caller's string alone
            // decides what is shown. Only the text of each edit goes back through onOtpChange.
            TitleTextField(
                title = "OTP",
                value = TextFieldValue(otp),
                maxLength = 6,
                singleLine = true,
                keyboardType = KeyboardType.NumberPassword,
                onValueChange = { onOtpChange(it.text) }
            )
            // An empty otpError hides the line, so the caller clears the error by passing an empty
            // string.
            if (otpError.isNotEmpty())
                Text(
                    otpError,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelSmall
                )
            // While showOtpProgress is true, the verify button shows its loading state. The flag
            // comes entirely from the caller.
            ProgressButton(text = "VERIFY", isLoading = showOtpProgress, onClick = onVerify)
        }
    }
}
