/*
 * Lists the cache kinds whose capacity Cache.Factory.build chooses between.
 */
package com.dortano.haoban.common.arms.modules.cache

enum class CacheType {
    RETROFIT_SERVICE_CACHE_TYPE,
    CACHE_SERVICE_CACHE_TYPE,
    ROOM_DATABASE_CACHE_TYPE,
    EXTRAS_CACHE_TYPE,
    CUSTOM_CACHE_TYPE
}
