package org.alvotra.store.cache5

/**
 * These causes are used to denote why an entry was removed from the [Cache]
 */
enum class RemovalCause(val wasEvicted: Boolean) {
    /** The entry was manually removed via [Cache.invalidate]. */
    EXPLICIT(false),

    /** The entry's value was replaced using [Cache.put]. */
    REPLACED(false),

    /** The entry was collected. */
    COLLECTED(true),

    /** The entry's expiration timestamp has passed. */
    EXPIRED(true),

    /** The entry was evicted by the cache to conform to its size cap. */
    SIZE(true)
}
