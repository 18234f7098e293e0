/*
 * Exposes cache settings as top-level functions: the cache directory from DataHelper, a factory
 * sizing LruCache by CacheType, and an RxCache persisting under the app cache directory with Gson.
 */
package com.dortano.haoban.common.arms.modules.cache

import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban.common.repository.utils.DataHelper
import io.rx_cache2.internal.RxCache
import io.victoralbertos.jolyglot.GsonSpeaker
import org.koin.dsl.module
import java.io.File

val cacheModule = module {
}


val mCacheFactory: Cache.Factory? = null
private var mCacheFile: File? = null
fun cacheFile():File = mCacheFile ?: DataHelper.getCacheFile(HBApp)
fun cacheFactory(): Cache.Factory = mCacheFactory ?: object : Cache.Factory {
    override fun build(type: CacheType): Cache<*, *> =
        when (type) {
            // The extras cache holds 500 entries; every other type gets DEFAULT_CACHE_SIZE, which
            // is 100.
            CacheType.EXTRAS_CACHE_TYPE -> LruCache<Any, Any>(500)
            else -> LruCache<Any, Any>(Cache.Factory.DEFAULT_CACHE_SIZE)
        }
}
fun rxCache():RxCache = RxCache.Builder()
    .persistence(HBApp.getCacheDir(), GsonSpeaker())
