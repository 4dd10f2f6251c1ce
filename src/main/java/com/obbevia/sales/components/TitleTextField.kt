/*
 * A labelled outlined text field for Compose that limits input length, checks the text against a
 * chosen rule and shows the result as red supporting text, along with the plain validation helpers
 * it uses. TitleTextField keeps its own saved copy of the text. When useDefaultFieldValue is true
 * that copy is both shown and validated; otherwise the caller's value is. A LaunchedEffect runs
 * validate again whenever the caller's value, the saved copy or the rule changes. validate answers
 * through a callback that sets the error flag and message and tells the caller whether the field
 * passed.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

@Composable
fun TitleTextField(
    modifier: Modifier = Modifier,
    title: String,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        focusedBorderColor = MaterialTheme.colorScheme.primary,
        unfocusedBorderColor = MaterialTheme.colorScheme.primary
    ),
    useDefaultFieldValue: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    value: TextFieldValue,
    validation: FieldValidation = FieldValidation.NONE,
    onValidationChanged: (Boolean) -> Unit = {},
    placeholder: String = "",
    onFocusChanged: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
    onValueChange: (TextFieldValue) -> Unit
) {
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    // Seeded from value only on first composition and restored across configuration changes
    // through TextFieldValue.Saver. After that, only accepted edits change it, so a new value from
    // the caller does not replace it.
    val textFieldValue = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(value) }
    // These two are not saved. The effect below fills them in again after recreation, because it
    // runs on entering composition whenever the rule is not NONE.
    val isError = remember { mutableStateOf(false) }
    val errorText = remember { mutableStateOf("") }

    LaunchedEffect(value, textFieldValue.value, validation) {
        if (validation != FieldValidation.NONE) {
            // The same choice as the displayed value, so the error always describes the text the
            // user sees.
            val field = if (useDefaultFieldValue) textFieldValue.value else value
            validate(field.text, validation) { valid, message ->
                isError.value = valid
                // validate's first callback argument is its error flag, so isError gets true when
                // the rule fails.
                errorText.value = message
                // The caller gets the negation, which is true when the text passes the rule.
                onValidationChanged(!isError.value)
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = Color.Gray,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.labelMedium,
        )
        // An edit whose text is longer than maxLength is dropped whole. For example, with
        // maxLength 10, pasting text that would make 12 characters changes neither the caller nor
        // the saved copy. The IME action is always forced to Done, which hides the keyboard. When
        // keyboardOptions is left at its default, it is rebuilt from keyboardType.
        OutlinedTextField(
            value = if (useDefaultFieldValue) textFieldValue.value else value,
            onValueChange = {
                if (it.text.length <= maxLength) {
                    onValueChange(it)
                    // The caller hears about the edit before the saved copy updates. Both get the
                    // same TextFieldValue, so selection and composition carry over too.
                    textFieldValue.value = it
                }
            },
            modifier = Modifier
                .fillMaxWidth().onFocusChanged { onFocusChanged(it.isFocused) },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = MaterialTheme.typography.labelMedium,
            placeholder = if (placeholder.isEmpty()) null else { { Text(text = placeholder) } },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            supportingText = { Text(text = errorText.value) },
            isError = isError.value,
            keyboardOptions = (if (keyboardOptions == KeyboardOptions.Default) KeyboardOptions(keyboardType = keyboardType) else keyboardOptions).copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                localSoftwareKeyboardController?.hide()
            }),
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            // Forward taps on the field to onClick
            interactionSource = remember { MutableInteractionSource() }.also { interactionSource ->
                LaunchedEffect(interactionSource) {
                    interactionSource.interactions.collect {
                        // Only Release counts, so a cancelled press never calls onClick and a
                        // completed tap calls it once.
                        if (it is PressInteraction.Release) {
                            onClick.invoke()
                        }
                    }
                }
            },
            shape = MaterialTheme.shapes.small,
            colors = colors
        )
    }
}

/**
 * Builds an (isError, message) pair for the rule and passes it to onValidation once,
 * synchronously. Rules prefixed EMPTY_OR_ accept empty text. For EMPTY_OR_MOBILE, "12345" gives
 * (true, "Invalid mobile number"), and "" gives (false, "").
 */
fun validate(
    text: String,
    validationType: FieldValidation,
    onValidation: (Boolean, String) -> Unit
) {
    val part1 = "Invalid"
    val part2 = "address"
    val invalidEmail = "$part1 email $part2"
    val part4 = "number"
    val invalidMobile = "$part1 mobile $part4"
    val defaultError = ""
    val (isError, errorText) = when (validationType) {
        FieldValidation.NONE -> Pair(false, defaultError)
        FieldValidation.EMPTY -> Pair(
            text.isEmpty(),
            if (text.isEmpty()) "Field" + " should not be empty" else defaultError
        )

        // Only the exact text "0" counts as zero, so "00" or "0.0" pass.
        FieldValidation.EMPTY_OR_ZERO -> {
            Pair(
                text.isEmpty() || text == "0",
                if (text.isEmpty() || text == "0") "Field" + " should not be empty or zero" else defaultError
            )
        }

        // Only the length is checked, so any 10 characters pass, whether they are digits or not.
        FieldValidation.MOBILE -> Pair(
            text.length != 10,
            if (text.length == 10) defaultError else invalidMobile
        )

        FieldValidation.SELECTION_REQUIRED -> Pair(
            text.isEmpty(),
            if (text.isEmpty()) "Select an option" else defaultError
        )

        FieldValidation.EMPTY_OR_MOBILE -> Pair(
            text.isNotEmpty() && text.length != 10,
            if (text.isEmpty() || text.length == 10) defaultError else invalidMobile
        )

        FieldValidation.EMAIL -> Pair(
            !isValidEmail(text),
            if (isValidEmail(text)) defaultError else invalidEmail
        )

        FieldValidation.EMPTY_OR_EMAIL -> Pair(
            text.isNotEmpty() && !isValidEmail(text),
            if (text.isEmpty() || isValidEmail(text)) defaultError else invalidEmail
        )

        FieldValidation.GSTIN -> Pair(
            !validateGstin(text),
            if (!validateGstin(text)) "Invalid GSTIN" else defaultError
        )
    }
    onValidation(isError, errorText)
}

/**
 * Replaces the text with defaultValue only when it is exactly "0". Any other text, including "",
 * is returned unchanged.
 */
fun String.ifZero(defaultValue: String) = if (this == "0") defaultValue else this

// Only the length of the GSTIN is checked
fun validateGstin(gst: String): Boolean {
    // Any 15-character string is accepted, whatever its characters.
    if (gst.length != 15) {
        return false
    }
    try {
        println(true)

        return true
    } catch (e: Exception) {
        e.printStackTrace()
        return false
    }
}

fun isValidEmail(email: String): Boolean {
    val pattern = "^[A-Za-z](.*)([@]{1})(.{1,})(\\.)(.{1,})"
    return Regex(pattern).matches(email)
}

fun isValidMobile(mobile: String): Boolean {
    // True exactly when the string has 10 characters, the same test validate applies for MOBILE.
    return mobile.length == 10
}
