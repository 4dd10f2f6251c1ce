@file:OptIn(InternalVoyagerApi::class, ExperimentalVoyagerApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package cafe.adriel.voyager.core.lifecycle

import cafe.adriel.voyager.core.annotation.ExperimentalVoyagerApi
import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import cafe.adriel.voyager.core.concurrent.ThreadSafeMap
import cafe.adriel.voyager.core.concurrent.ThreadSafeSet
import cafe.adriel.voyager.core.screen.Screen

/**
 * Store for tracking and managing lifecycle effects that should run only once per screen.
 * 
 * This object maintains a mapping between screens and their associated lifecycle effects,
 * ensuring that each effect executes exactly once during the screen's lifetime and properly
 * cleaning up when the screen is disposed.
 * 
 * The store uses thread-safe data structures to ensure correctness in concurrent environments.
 */
internal object LifecycleEffectStore : ScreenDisposable {
  /**
   * Thread-safe storage of lifecycle effects organized by screen key.
   * Each screen maps to a set of its registered lifecycle effects.
   */
  private val executedLifecycles = ThreadSafeMap<String, ThreadSafeSet<LifecycleEffectOnceScope>>()

  /**
   * Registers a new lifecycle effect for a screen.
   * 
   * @param screen The screen to which the effect belongs
   * @param effectKey The unique key identifying this effect within the screen
   * @return A new LifecycleEffectOnceScope representing this effect registration
   */
  fun store(screen: Screen, effectKey: String): LifecycleEffectOnceScope {
    val screenKey = screen.key
    val lifecycles =
      executedLifecycles[screenKey] ?: ThreadSafeSet<LifecycleEffectOnceScope>().also {
        executedLifecycles[screenKey] = it
      }

    // The second argument is the set size after this add, so registrations are numbered 1, 2, 3
    // and so on per screen. onDispose orders cleanup by this number.
    return LifecycleEffectOnceScope(effectKey, lifecycles.size + 1).also(lifecycles::add)
  }

  /**
   * Checks if an effect has already been executed for a screen.
   * 
   * @param screen The screen to check
   * @param effectKey The unique key identifying the effect
   * @return True if the effect has already been registered for this screen
   */
  fun hasExecuted(screen: Screen, effectKey: String): Boolean =
    executedLifecycles[screen.key]?.any { it.uniqueKey == effectKey } ?: false

  /**
   * Handles the disposal of a screen by executing cleanup for all its registered effects.
   * Effects are disposed in reverse order of registration (LIFO).
   * 
   * @param screen The screen being disposed
   */
  override fun onDispose(screen: Screen) {
    // The entry is removed first, so hasExecuted returns false for this screen afterwards. Sorting
    // by registerOrderIndex and reversing runs the last-registered effect's onDisposed first. Effects with a
    // null callback are skipped.
    executedLifecycles.remove(screen.key)?.sortedBy { it.registerOrderIndex }?.reversed()?.forEach { it.onDisposed?.invoke() }
  }
}
