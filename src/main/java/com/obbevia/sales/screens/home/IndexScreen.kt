/*
 * Shows a Voyager screen that builds a HomeScreenModel and reads the current navigator.
 */
package com.obbevia.sales.screens.home

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class IndexScreen : Screen {

    @Composable
    override fun Content() {

        // The model is remembered, so it survives recomposition.
        val model = rememberScreenModel { HomeScreenModel() }

        // Throws if no Navigator is provided.
        val navigator = LocalNavigator.currentOrThrow

    }
}
