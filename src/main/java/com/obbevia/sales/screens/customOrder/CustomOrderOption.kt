/*
 * Holds a custom order option whose name can be checked before it is used.
 */
package com.obbevia.sales.screens.customOrder

import kotlinx.serialization.Serializable

@Serializable
data class CustomOrderOption(
    val id: String = "",

    var name: String = "",

    val type: String = ""
) :java.io.Serializable {

    fun checkForm(onError: (String) -> Unit): Boolean {
        // A name of only whitespace counts as empty, so onError gets the message and false is
        // returned.
        if (name.trim().isEmpty()) {
            onError("Field should not be empty")
            return false
        }
        return true
    }

}
