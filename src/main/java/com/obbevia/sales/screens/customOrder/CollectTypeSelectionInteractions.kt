/*
 * Feeds every interaction from the shared source into a TypeSelectionInteractionCollector, which
 * uses the same selection, text and params states as this class.
 */
package com.obbevia.sales.screens.customOrder

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class CollectTypeSelectionInteractions(
    private val interactionSource: MutableInteractionSource,
    private val screen: AddCustomOrderScreen,
    private val typeSelectionState: MutableState<Boolean>,
    private val piecesPairTypeValueState: MutableState<TextFieldValue>,
    private val paramsState: MutableState<MutableMap<String, String>>
) {
    suspend fun collectInteractions() {
        // Suspends while collecting, so it must run in a coroutine, and each call builds a fresh
        // collector over the same state holders.
        interactionSource.interactions.collect(
            TypeSelectionInteractionCollector(screen, typeSelectionState, piecesPairTypeValueState, paramsState)
        )
    }
}
