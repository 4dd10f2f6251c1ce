/*
 * Declares a Voyager Screen, and Content is its composable entry point.
 */
package com.obbevia.sales.screens.home

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.core.screen.Screen

class SearchScreen: Screen {

  @Composable
  override fun Content() {

  }
}
