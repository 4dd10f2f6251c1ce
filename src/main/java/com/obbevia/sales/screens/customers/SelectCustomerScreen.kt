/*
 * Declares a Voyager screen; Voyager calls its Content composable to render it.
 */
package com.obbevia.sales.screens.customers

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.core.screen.Screen

class SelectCustomerScreen : Screen {
    @Composable
    override fun Content() {

    }
}
