/*
 * Draws a clickable icon: a 30dp Material icon button holds an image painted from a drawable
 * resource, and each tap calls the caller's onClick.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obbevia.sales.resources.ic_edit_
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import com.obbevia.sales.resources.Res

@Composable
fun EditIconButton(modifier:Modifier = Modifier,
    resource: DrawableResource = Res.drawable.ic_edit_,
    iconSize: Dp = 20.dp,
    onClick: () -> Unit) {
    // The button stays 30dp whatever iconSize is; with the 20dp default, the image leaves 10dp of
    // that width free.
    IconButton(
        onClick = { onClick() },
        modifier = modifier.size(30.dp)
    ) {
        // Load the image from resources
        val painter = painterResource(resource)

        // Display the icon
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(iconSize),

            )
    }
}
