/*
 * Shows a quantity stepper: a minus button, a numeric text field and a plus button in one row, all
 * reading and writing a single saveable text state. Typed text is filtered to at most two digits,
 * and the buttons keep the count between 1 and 99. Every change to that state causes a
 * recomposition, and the new text is reported to onValueChange after a pause.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

@OptIn(FlowPreview::class)
@Composable
fun NumberStepper(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit
) {
    // The state is seeded from value only on first composition and is restored across
    // configuration changes through TextFieldValue.Saver. An empty value starts the count at "1",
    // and later changes to value are not applied.
    val countState = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(value.ifEmpty { "1" }))
    }

    // Report the count only after it has stopped changing for a moment
    val countFlow = MutableStateFlow(countState.value.text)
    // The flow is rebuilt on each recomposition with the current text and is also this effect's
    // key. Each change therefore restarts the effect, and the text reaches onValueChange only
    // after 500 ms pass without another restart.
    LaunchedEffect(countFlow) {
        countFlow.debounce(500)
            .filterNotNull()
            .distinctUntilChanged()
            .collectLatest { onValueChange(it) }
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        IconButton(
            onClick = {
                if ((countState.value.text.ifEmpty { "0" }).toInt() > 1) {
                    // Empty text counts as 0, so minus does nothing on a cleared field and never
                    // goes below 1: "2" becomes "1", but "1" stays.
                    countState.value = TextFieldValue(((countState.value.text.ifEmpty { "0" }).toInt() - 1).toString())
                }
            },
            modifier = Modifier
                .size(30.dp)
        ) {
            Icon(Icons.Rounded.Remove, "minus")
        }

        // An edit is kept only if it is all digits, not exactly "0", and under three characters.
        // "" passes, so the field can be cleared; "12" is kept and "123" is dropped.
        BasicTextField(
            value = countState.value,
            onValueChange = {
                if (it.text.all { char -> char.isDigit() } && it.text != "0" && it.text.length < 3) countState.value = it
            },
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.small)
                .weight(1f)
                .padding(5.dp),
            textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )

        IconButton(
            onClick = {
                if ((countState.value.text.ifEmpty { "0" }).toInt() < 99) {
                    // Plus stops at 99, and on an empty field it gives "1".
                    countState.value = TextFieldValue(((countState.value.text.ifEmpty { "0" }).toInt() + 1).toString())
                }
            },
            modifier = Modifier.size(30.dp)
        ) {
            Icon(Icons.Rounded.Add, "plus")
        }
    }
}
