/*
 * Serializable wrapper whose data field holds a list of strings.
 */
package com.obbevia.sales.screens.home

import kotlinx.serialization.Serializable

@Serializable
data class SearchResponse(var data: List<String>)
