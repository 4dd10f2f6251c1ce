package org.alvotra.store.cache5

/**
 * Cache is similar to [ConcurrentMap<Key, Value?>] except for a few omissions and additions:
 *
 * - an explicit null value type (see [Cache.getIfPresent])
 * - an explicit [Cache.getOrPut]
 *
 */
interface Cache<Key : Any, Value : Any> {
    /**
     * @param key key with which the specified value is to be associated
     * @return the element, or null, if it does not exist.
     */
    fun getIfPresent(key: Key): Value?

    /**
     * Stores the specified value with the specified key in the cache
     *
     * @param key key with which the specified value is to be associated
     * @param value value to be associated with the specified key
     */
    fun put(
        key: Key,
        value: Value
    )

    /**
     * Returns the value associated with the given key, or associates and returns the result of invoking [valueProducer]
     * if no such value or mapping exists.
     */
    fun getOrPut(
        key: Key,
        valueProducer: () -> Value
    ): Value

    /**
     * Copies all of the mappings from the specified map to this one.
     * These mappings replace any mappings that this one had for any of the keys currently in the specified map.
     *
     * @param map mappings to be stored in this map
     */
    fun putAll(map: Map<Key, Value>)

    /**
     * Returns an unmodifiable [Map] of mappings corresponding to the [keys] that are passed in.
     *
     * The resulting unmodifiable [Map] will be in the same order as the input [keys].
     *
     * @param keys the keys whose associated mappings are to be returned
     */
    fun getAllPresent(keys: List<*>): Map<Key, Value>

    /**
     * Returns an unmodifiable [Map] of all mappings in the cache.
     */
    fun getAllPresent(): Map<Key, Value> = TODO()

    /**
     * Removes the mapping for the key `key` if it is present.
     */
    fun invalidate(key: Key)

    /**
     * Removes the mappings corresponding to `keys`, if present
     */
    fun invalidateAll(keys: List<Key?>)

    /**
     * Removes all mapping from the cache
     */
    fun invalidateAll()

    /**
     * @return the size of the cache
     */
    fun size(): Long
}
