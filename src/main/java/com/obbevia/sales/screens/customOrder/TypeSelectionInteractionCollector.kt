/*
 * Watches presses on the type field and flips the piece/pair selection on each finished press,
 * then copies the result into the field, the screen model and the params map.
 */
package com.obbevia.sales.screens.customOrder

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.FlowCollector

class TypeSelectionInteractionCollector(
    private val screen: AddCustomOrderScreen,
    private val typeSelectionState: MutableState<Boolean>,
    private val piecesPairTypeValueState: MutableState<TextFieldValue>,
    private val paramsState: MutableState<MutableMap<String, String>>
) : FlowCollector<Interaction> {
    // Each released press toggles between "Piece" and "Pair" and stores the lowercased choice.
    override suspend fun emit(interaction: Interaction) {
        // Press and Cancel events are ignored, so a press that is cancelled does not toggle.
        if (interaction is PressInteraction.Release) {
            // This must run first because the text below comes from the new value: false becomes
            // true, which gives "Piece" and count_type "piece".
            typeSelectionState.value = !typeSelectionState.value
            piecesPairTypeValueState.value = TextFieldValue(if (typeSelectionState.value) "Piece" else "Pair")
            screen.model.count_type = piecesPairTypeValueState.value.text.lowercase()
            paramsState.value["count_type"] = piecesPairTypeValueState.value.text.lowercase()
        }
    }
}
