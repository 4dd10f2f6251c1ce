/*
 * Shows a modal bottom sheet that holds a Material 3 date range picker, with Cancel and Done
 * buttons below it. The picker state is created here and passed whole to onDone, so the caller
 * reads the chosen start and end millis from it. Cancel and any dismiss request from the sheet
 * both go to onDismiss.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangePickerBottomSheet(
    onDismiss: () -> Unit,
    title: String,
    onDone: (DateRangePickerState) -> Unit
) {
    // The state survives recomposition but starts with no selection each time the sheet enters
    // composition.
    val dateRangePickerState = rememberDateRangePickerState()
    // skipPartiallyExpanded opens the sheet fully instead of stopping at a half-height step, so
    // the tall picker and the buttons are visible at once.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        shape = MaterialTheme.shapes.medium,
        dragHandle = null
    ) {
        Column(
            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            DateRangePicker(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(500.dp),
                state = dateRangePickerState
            )
            // align(Alignment.End) pushes the button row to the right edge of the column.
            Row(
                modifier = Modifier.padding(horizontal = 20.dp).align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Cancel follows the same path as a swipe-down or a scrim tap, so callers handle
                // one dismiss case.
                OutlinedButton(
                    onClick = onDismiss
                ) {
                    Text(text = "Cancel")
                }
                // Keying remember on onDone and the state keeps one click lambda across
                // recompositions until either of them changes.
                Button(
                    onClick = remember(onDone, dateRangePickerState) {
                        {
                            onDone(dateRangePickerState)
                        }
                    },
                    // Only allow confirming once both ends of the range are chosen
                    enabled = dateRangePickerState.selectedStartDateMillis != null && dateRangePickerState.selectedEndDateMillis != null
                ) {
                    Text(text = "Done")
                }
            }
        }
    }
}
