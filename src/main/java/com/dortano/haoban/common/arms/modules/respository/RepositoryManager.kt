/*
 * Creates Retrofit services, RxCache providers and Room databases on request and returns the
 * stored instance on later requests. Services are keyed by interface class name in two caches
 * built by the injected Cache.Factory, and are reused only while the cache keeps them. Databases
 * sit in a plain map keyed by class and file name and are never dropped. The three obtain methods
 * are synchronized on the manager, so concurrent callers asking for one key get one instance.
 */
package com.dortano.haoban.common.arms.modules.respository

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dortano.haoban.common.arms.modules.cache.Cache
import com.dortano.haoban.common.arms.modules.cache.CacheType
import io.rx_cache2.internal.RxCache
import retrofit2.Retrofit

/**
 * Hands out the repository layer's services: Retrofit services, RxCache providers and Room
 * databases, each created once and then kept in its cache.
 */
class RepositoryManager(
    private val application: Application,
    private val retrofit: Retrofit,
    private val rxCache: RxCache,
    private val cacheFactory: Cache.Factory
) : IRepositoryManager {

    /**
     * The factory's cache is cast to String keys and untyped values; the obtain methods cast back
     * to the caller's type.
     */
    @Suppress("UNCHECKED_CAST")
    private val retrofitServiceCache = cacheFactory.build(CacheType.RETROFIT_SERVICE_CACHE_TYPE) as Cache<String, Any>
    @Suppress("UNCHECKED_CAST")
    private val cacheServiceCache = cacheFactory.build(CacheType.CACHE_SERVICE_CACHE_TYPE) as Cache<String, Any>
    private val databases = HashMap<String, RoomDatabase>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun <T> obtainRetrofitService(service: Class<T>): T =
        (retrofitServiceCache[service.name] ?: retrofit.create(service).also { retrofitServiceCache.put(service.name, it as Any) }) as T

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun <T> obtainCacheService(cache: Class<T>): T =
        (cacheServiceCache[cache.name] ?: rxCache.using(cache).also { cacheServiceCache.put(cache.name, it as Any) }) as T

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun <DB : RoomDatabase> obtainRoomDatabase(database: Class<DB>, dbName: String): DB =
        databases.getOrPut(database.name + ":" + dbName) {
            // Built with the application, so the database does not hold onto an activity.
            Room.databaseBuilder(application, database, dbName).build()
        } as DB

    override fun clearAllCache() {
        // Clears only RxCache's stored data; the cached services and the open databases stay.
        rxCache.evictAll()
    }

    override fun getContext(): Context = application
}
