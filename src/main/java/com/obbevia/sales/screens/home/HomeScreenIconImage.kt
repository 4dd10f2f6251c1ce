/*
 * Draws one tab icon, picking the drawable at index from icons and using item as its description.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

class HomeScreenIconImage(
    private val icons: List<DrawableResource>,
    private val index: Int,
    private val item: String
) {

    @Composable
    fun Content() {
        // Index must lie within icons, or the lookup throws.
        Image(painter = painterResource(icons[index]), contentDescription = item)
    }
}
