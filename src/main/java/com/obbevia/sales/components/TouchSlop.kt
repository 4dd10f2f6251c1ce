package com.obbevia.sales.components

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent

// Latches once a gesture goes multi-touch or its accumulated pan exceeds the threshold.
private class TouchSlop(private val threshold: Float) {
    private var _isPast = false

    private var pan: Offset = Offset.Zero

    fun isPast(event: PointerEvent): Boolean {
        if (_isPast) return true

        // More than one pointer latches at once, without measuring any pan.
        if (1 < event.changes.size) {
            _isPast = true
        } else {
            pan += event.calculatePan()
            // Pan sums across events, so many small moves still cross the threshold.
            _isPast = pan.getDistance() > threshold
        }

        return _isPast
    }
}
