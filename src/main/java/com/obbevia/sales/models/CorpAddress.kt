/*
 * Holds one location string, serializable through both kotlinx.serialization and Java
 * serialization.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class CorpAddress(val corp_location:String):java.io.Serializable
