package com.dortano.haoban.common.arms.modules.cache

/**
 * A [Cache] that holds at most [maxSize] entries and drops the least recently used one first.
 */
class LruCache<K, V>(override val maxSize: Int) : Cache<K, V> {

    private val map = object : LinkedHashMap<K, V?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V?>?): Boolean = size > this@LruCache.maxSize
    }

    @Synchronized
    override fun containsKey(key: K): Boolean = map.containsKey(key)

    @Synchronized
    override fun put(key: K, value: V?): V? = map.put(key, value)

    @Synchronized
    override fun get(key: K): V? = map[key]

    @Synchronized
    override fun remove(key: K): V? = map.remove(key)

    @Synchronized
    override fun size(): Int = map.size

    @Synchronized
    override fun clear() = map.clear()
}
