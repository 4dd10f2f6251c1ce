/*
 * Tracks pinch and pan gestures in a ZoomState and applies them at draw time through a graphics
 * layer, so the layout size stays unchanged while content scales and moves.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/** Scale and offset of a pinch-zoomed content. */
class ZoomState(private val maxScale: Float) {
    var scale by mutableFloatStateOf(1f)
        private set
    var offset by mutableStateOf(Offset.Zero)
        private set

    fun applyGesture(pan: Offset, zoom: Float) {
        // Scale is clamped; e.g. at 4x a 1.5 pinch gives 6, which stops at the default maxScale of
        // 5.
        scale = (scale * zoom).coerceIn(1f, maxScale)
        // Once scale is back at 1x the offset resets, so an unzoomed view never stays panned.
        offset = if (scale == 1f) Offset.Zero else offset + pan
    }
}

@Composable
fun rememberZoomState(maxScale: Float = 5f): ZoomState = remember { ZoomState(maxScale) }

fun Modifier.zoomable(zoomState: ZoomState): Modifier = this
    .pointerInput(zoomState) {
        detectTransformGestures { _, pan, zoom, _ -> zoomState.applyGesture(pan, zoom) }
    }
    .graphicsLayer {
        scaleX = zoomState.scale
        scaleY = zoomState.scale
        translationX = zoomState.offset.x
        translationY = zoomState.offset.y
    }
