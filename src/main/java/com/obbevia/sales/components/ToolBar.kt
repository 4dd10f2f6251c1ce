/*
 * Draws a screen's top app bar: a title, an optional navigation button and caller-supplied
 * actions, with a full-width indeterminate progress line stacked underneath while loading.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The modifier goes to the TopAppBar, not the surrounding Column, and the shadow uses elevation,
 * which defaults to 10.dp.
 */
@Composable
fun ToolBar(
    modifier: Modifier = Modifier,
    title: String,
    isLoading: Boolean = false,
    showNavigation: Boolean = true,
    navigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    elevation: Dp = 10.dp,
    actions: @Composable RowScope.() -> Unit = {},
    onNavigationClick: () -> Unit,
) {
    Column {
        // The caller's modifier comes first, then full width and the shadow are appended.
        TopAppBar(
            title = {
                Text(text = title, Modifier, style = MaterialTheme.typography.titleMedium)
            },
            modifier = modifier
                .fillMaxWidth()
                .shadow(elevation),
            navigationIcon = {
                if (showNavigation) {
                    // When showNavigation is false the slot stays empty, so onNavigationClick is
                    // never called even though it must be passed.
                    IconButton(onClick = onNavigationClick) {
                        // The content description stays the same whatever navigationIcon is
                        // supplied.
                        Icon(imageVector = navigationIcon, contentDescription = "backIcon")
                    }
                }
            },
            actions = actions,
            colors = colors
        )

        // The indicator adds height below the bar, so content beneath shifts whenever isLoading
        // toggles.
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}
