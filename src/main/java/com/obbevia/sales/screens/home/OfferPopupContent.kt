/*
 * Builds the content of an offer popup. It shows a full-width image loaded from the given URL,
 * with a close button overlaid in the top-end corner of the same Box. A tap on that button calls
 * onDismissRequest, so the caller controls when the popup goes away.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.obbevia.sales.components.ImageView
import com.obbevia.sales.extensions.toDefaultImage

internal fun offerPopupContent(url: String, onDismissRequest: () -> Unit): @Composable (ColumnScope.() -> Unit) = {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
                // The URL goes through toDefaultImage before loading. FillWidth scales the image
                // to the box width, and zoom is turned off.
                ImageView(
                    url = url.toDefaultImage(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                    isZoomable = false,
                )
                // The button is declared after the image, so it draws on top of it; the 8dp
                // padding keeps it off the corner edge.
                FilledTonalIconButton(
                    onClick = { onDismissRequest() },
                    modifier = Modifier.padding(8.dp),
                ) {
                    Icon(
                        Icons.Rounded.Close,
                        contentDescription = "Close Sign Out Dialog",
                    )
                }
            }
}
