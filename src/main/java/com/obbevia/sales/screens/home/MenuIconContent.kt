/*
 * Returns a composable menu icon button that passes each tap to the supplied callback.
 */
package com.obbevia.sales.screens.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * The lambda holds no state; it only calls onMenuClick.
 */
internal fun menuIcon(onMenuClick: () -> Unit): @Composable() (() -> Unit) = {
    IconButton(
        onClick = {
            onMenuClick()
        },
    ) {
        // The outlined Menu icon is labelled "Menu Icon" for accessibility.
        Icon(
            imageVector = Icons.Outlined.Menu,
            contentDescription = "Menu Icon",
        )
    }
}
