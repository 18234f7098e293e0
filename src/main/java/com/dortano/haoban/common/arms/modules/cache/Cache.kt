/*
 * Declares a generic key-value cache contract with a maximum size, plus a Factory that builds a
 * cache for a given CacheType, with 100 as its default capacity.
 */
package com.dortano.haoban.common.arms.modules.cache

/**
 * 缓存接口
 */
interface Cache<K, V> {
    fun containsKey(key: K): Boolean
    fun put(key: K, value: V?): V?
    operator fun get(key: K): V?
    fun remove(key: K): V?
    val maxSize: Int
    fun size(): Int
    fun clear()

    interface Factory {

        /**
         * 创建一个缓存
         */
        fun build(
            type: CacheType
        ): Cache<*, *>

        companion object {

            /**
             * 默认的缓存大小。
             */
            val DEFAULT_CACHE_SIZE = 100
        }
    }
}
