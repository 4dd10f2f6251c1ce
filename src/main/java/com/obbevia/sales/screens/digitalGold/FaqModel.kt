/*
 * Serializable holder for one FAQ entry with its id, question and answer text.
 */
package com.obbevia.sales.screens.digitalGold

import kotlinx.serialization.Serializable

@Serializable
data class FaqModel(
    var id: String,
    var question: String,
    var answer: String
)
