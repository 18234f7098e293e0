package com.dortano.haoban.common.arms.modules.respository

import android.content.Context
import androidx.room.RoomDatabase

/**
 * IRepositoryManager
 */
interface IRepositoryManager {

    /**
     * 根据传入的`Class`获取对应的Retrofit service
     *
     * @param service ApiService class
     * @return ApiService class
     */
    fun <T> obtainRetrofitService(service: Class<T>): T


    /**
     * 根据传入的`Class`获取对应的RxCache service
     *
     * @param cache cache class
     * @return cache class
     */
    fun <T> obtainCacheService(cache: Class<T>): T

    /**
     * 根据传入的`Class`获取对应的RoomDatabase
     */
    fun <DB:RoomDatabase> obtainRoomDatabase(database:Class<DB>,dbName:String):DB

    /**
     * 清理所有缓存
     */
    fun clearAllCache()

    /**
     * 获取Context
     */
    fun getContext(): Context

}
