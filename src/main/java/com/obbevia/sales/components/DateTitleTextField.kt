/*
 * A date field that opens a Material 3 date picker dialog and keeps its own displayed text.
 * Confirming a selection shows the date as day, short month and year in the field and reports an
 * ISO yyyy-MM-dd string through onValueChange, both computed in UTC. The Long extensions at the
 * end do these conversions from epoch milliseconds.
 */
package com.obbevia.sales.components

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Composable
fun DateTitleTextField(
    title: String,
    enabled: Boolean = true,
    value: TextFieldValue,
    validation: FieldValidation = FieldValidation.NONE,
    icon: @Composable () -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
    onValueChange: (String) -> Unit
) {
    // The value parameter only seeds the saved text, because the initializer runs once, so later
    // changes to value from the caller are not shown.
    var textFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(value)
    }

    val datePickerState = rememberDatePickerState()
    // Saveable so that an open dialog stays open across configuration changes.
    var showDatePicker by rememberSaveable { mutableStateOf(false) }

    // The empty onValueChange discards edits passed back by TitleTextField, so the shown text
    // changes only through the dialog's confirm button.
    TitleTextField(
        title = title,
        singleLine = true,
        enabled = enabled,
        readOnly = false,
        useDefaultFieldValue = false,
        value = textFieldValue,
        validation = validation,
        onFocusChanged = onFocusChanged,
        onValueChange = { },
        onClick = { showDatePicker = true },
        trailingIcon = {
            IconButton(
                onClick = { showDatePicker = true },
                content = icon
            )
        }
    )

    // Show the DatePicker dialog
    if (showDatePicker) {
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDatePicker = false
                        val selectedDate = datePickerState.selectedDateMillis
                        val dateString = selectedDate?.convertMillisToExposedDateString(TimeZone.UTC) ?: ""
                        textFieldValue = TextFieldValue(text = dateString)
                        if (selectedDate != null) {
                            // UTC is used because the picker's selectedDateMillis marks UTC
                            // midnight of the chosen day, and a zone west of UTC would turn it
                            // into the previous date.
                            onValueChange(selectedDate.convertMillisToDateString(TimeZone.UTC))
                        }
                    },
                    enabled = datePickerState.selectedDateMillis != null
                ) {
                    Text("OK")
                }
            }, dismissButton = {
                TextButton(onClick = { showDatePicker = false }) {
                    Text("Cancel")
                }
            }) {
            DatePicker(state = datePickerState)
        }
    }
}

/**
 * For example, 0L in UTC gives "1970-01-01".
 */
fun Long.convertMillisToDateString(timeZone: TimeZone = TimeZone.currentSystemDefault()): String =
    Instant.fromEpochMilliseconds(this).toLocalDateTime(timeZone).date.toString()

/**
 * Swaps the ISO "T" separator between date and time for a space.
 */
fun Long.convertMillisToDateTimeString(timeZone: TimeZone = TimeZone.currentSystemDefault()): String =
    Instant.fromEpochMilliseconds(this).toLocalDateTime(timeZone).toString().replace("T", " ")

fun Long.convertMillisToExposedDateString(timeZone: TimeZone = TimeZone.currentSystemDefault()): String {
    val date = Instant.fromEpochMilliseconds(this).toLocalDateTime(timeZone).date
    val day = date.dayOfMonth.toString().padStart(2, '0')
    // Takes the first three letters of the enum name, so MARCH becomes "Mar" and 0L in UTC gives
    // "01 Jan 1970".
    val month = date.month.name.lowercase().replaceFirstChar { it.uppercase() }.substring(0, 3)
    val year = date.year.toString()
    return "$day $month $year"
}
