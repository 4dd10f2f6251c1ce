/*
 * Supplies nanosecond readings from a monotonic clock, counted from one fixed mark.
 */
package org.alvotra.store.cache5

import kotlin.time.TimeSource

val MonotonicTicker : () -> Long = run {
    val monotonicSource = TimeSource.Monotonic
    // Taken once when the value is initialized, so readings start near zero and only grow.
    val mark = monotonicSource.markNow()
    return@run { mark.elapsedNow().inWholeNanoseconds }
}
