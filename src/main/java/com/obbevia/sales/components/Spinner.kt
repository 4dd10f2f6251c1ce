/*
 * Shows a read-only titled field that opens a bottom sheet of string options and reports the
 * picked index. Tapping the field or its list icon opens the sheet only when showDefaultSheet is
 * true, and calls onClick either way. A selection writes the chosen text into saveable local
 * state, then calls onSelection. The field shows that local text when useLocalState is true,
 * otherwise the caller's value.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.TextFieldValue

@Composable
fun Spinner(
    title: String,
    placeHolder: String,
    list: List<String>,
    value: TextFieldValue,
    useLocalState: Boolean = true,
    selectionRequired: Boolean = false,
    showDefaultSheet: Boolean = true,
    allowClear: Boolean = false,
    addLabel: String = "add",
    onAdd: (() -> Unit)? = null,
    onClick: () -> Unit = {},
    onSelection: (index: Int) -> Unit
) {

    // The initializer runs only on first composition, so later changes to value do not reach this
    // local copy; only a selection replaces it.
    var textFieldLocalValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(value.text))
    }

    // Plain remember is not saved across recreation, so the sheet then starts closed.
    val showSheet = remember {
        mutableStateOf(false)
    }
    Box(contentAlignment = Alignment.TopStart) {
        TitleTextField(
            onValueChange = {},
            readOnly = true,
            title = title,
            useDefaultFieldValue = false,
            leadingIcon = {
                IconButton(onClick = {
                    showSheet.value = showDefaultSheet
                    onClick()
                }) {
                    Icon(imageVector = Icons.Default.List, contentDescription = "list")
                }
            },
            value = if (useLocalState) textFieldLocalValue else value,
            validation = if (selectionRequired) FieldValidation.SELECTION_REQUIRED else FieldValidation.NONE,
            onClick = {
                showSheet.value = showDefaultSheet
                onClick()
            }
        )

        //show bottom sheet to provide options
        if (showSheet.value) {
            // The add entry appears only when onAdd is given, and choosing it closes the sheet
            // before calling onAdd.
            SelectItemBottomSheet(
                onDismiss = { showSheet.value = false },
                title = placeHolder,
                list = list,
                showAdd = onAdd != null,
                addLabel = addLabel,
                onAdd = {
                    showSheet.value = false
                    onAdd?.invoke()
                },
                onSelection = { index ->
                    textFieldLocalValue = TextFieldValue(list[index])
                    onSelection(index)
                }
            )
        }
    }
}
