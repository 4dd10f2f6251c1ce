package com.obbevia.sales.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.compose.AsyncImage

/**
 * Loads an image (a full URL, or a picked file) with the app's Coil loader; isZoomable lets the
 * image be pinched and panned.
 */
@Composable
fun ImageView(
    url: Any?,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    isZoomable: Boolean = false,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = if (isZoomable) modifier.zoomable(rememberZoomState()) else modifier,
        contentScale = contentScale,
    )
}

fun getAsyncImageLoader(context: PlatformContext): ImageLoader =
    ImageLoader.Builder(context).build()
