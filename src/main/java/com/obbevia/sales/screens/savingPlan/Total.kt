/*
 * Holds one total as a string and can be serialized with kotlinx.serialization.
 */
package com.obbevia.sales.screens.savingPlan

import kotlinx.serialization.Serializable

@Serializable
data class Total(var total: String)
