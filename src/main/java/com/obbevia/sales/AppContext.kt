package com.obbevia.sales

import android.content.Context
import java.lang.ref.WeakReference

/**
 * Singleton for capturing and holding a weak reference to the application context.
 * Used to provide access to a valid context for operations that require it
 * without preventing garbage collection of the original context.
 */
object AppContext {
  /**
   * Weak reference to the application context.
   * Using a weak reference prevents memory leaks when the context should be garbage collected.
   */
  private var value: WeakReference<Context>? = null

  /**
   * Stores a context for later retrieval.
   *
   * @param context Application context to store
   */
  fun set(context: Context) {
    // This replaces any earlier reference. An application context lives as long as the process. A
    // shorter-lived context could be collected, and get() would then return null.
    value = WeakReference(context)
  }

  /**
   * Retrieves the stored context if it hasn't been garbage collected.
   *
   * @return The stored context or null if it's no longer available
   */
  internal fun get() = value?.get()
}
