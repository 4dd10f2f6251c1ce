/*
 * Holds suggestion strings and product categories as snapshot state lists, so Compose readers
 * recompose when entries change.
 */
package com.obbevia.sales.screens.home

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import cafe.adriel.voyager.core.model.ScreenModel

import com.obbevia.sales.models.ProductCategory

class SearchScreenModel : ScreenModel {
  /**
   * Starts empty, and adding or removing items notifies readers.
   */
  var suggestions: SnapshotStateList<String> = mutableStateListOf()
  var categories: SnapshotStateList<ProductCategory> = mutableStateListOf()

  override fun onDispose() {
    super.onDispose()
  }
}
