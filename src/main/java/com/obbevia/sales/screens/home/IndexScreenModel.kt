/*
 * Holds the home screen's state as Compose state, so any composable reading it recomposes when it
 * changes.
 */
package com.obbevia.sales.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

import cafe.adriel.voyager.core.model.ScreenModel

import com.obbevia.sales.models.IndexData
import com.obbevia.sales.models.ProductCategory

class IndexScreenModel : ScreenModel {
    /**
     * Null until some caller assigns the index data.
     */
    var indexData: MutableState<IndexData?> = mutableStateOf(null)
    /**
     * Starts empty; entries are changed in place.
     */
    var categories = mutableStateListOf<ProductCategory>()
}
