/*
 * Declares the shared dependencies the repository layer draws on: a manager that yields Retrofit,
 * RxCache and Room services, plus the OkHttp client, the RxJava error handler, an app-wide
 * key-value extras cache and the RxCache directory.
 */
package com.dortano.haoban.common.arms.modules.respository

import com.dortano.haoban.common.arms.modules.cache.Cache
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import okhttp3.OkHttpClient
import java.io.File

/**
 * 提供仓库层所需的公共依赖
 */
interface RepositoryComponent {
    /**
     * 用来获取Retrofit对象和rxCache对象
     */
    fun repositoryManager(): IRepositoryManager

    fun okHttpClient(): OkHttpClient

    /**
     * 用来处理RxJava中发生的所有错误
     */
    fun rxErrorHandler(): RxErrorHandler

    /**
     * 用来存取一些整个App公用的数据,切勿大量存放
     */
    fun extras(): `Cache`<String, Any>

    /**
     * 获取 rxcache 缓存路径的缓存
     */
    fun cacheFile(): File}
