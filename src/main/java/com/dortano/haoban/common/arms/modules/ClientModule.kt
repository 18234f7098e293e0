/*
 * Registers networking, caching, image loading and repository objects in one Koin module, each
 * resolvable by its type. Retrofit, OkHttp and RepositoryManager get their inputs through get(),
 * which Koin resolves from the parameter types, so each type they need must be bound once. Every
 * top-level value here initializes together, so touching clientModule also evaluates HBApp;
 * Haoban.application must be set before that.
 */
package com.dortano.haoban.common.arms.modules

import android.app.Application
import com.dortano.haoban.common.Haoban
import com.dortano.haoban.common.arms.modules.cache.Cache
import com.dortano.haoban.common.arms.modules.cache.cacheFactory
import com.dortano.haoban.common.arms.modules.cache.cacheFile
import com.dortano.haoban.common.arms.modules.cache.rxCache
import com.dortano.haoban.common.arms.modules.http.baseUrl
import com.dortano.haoban.common.arms.modules.http.interceptors
import com.dortano.haoban.common.arms.modules.http.okHttp
import com.dortano.haoban.common.arms.modules.http.repositoryManagerModule
import com.dortano.haoban.common.arms.modules.http.retrofit
import com.dortano.haoban.common.arms.modules.http.callAdapter.HBCallAdapterFactoryWrapper
import com.dortano.haoban.common.arms.modules.http.conver.HBConvertFactory
import com.dortano.haoban.common.arms.modules.lifecycle.lifecycleModule
import com.dortano.haoban.common.arms.modules.respository.RepositoryManager
import com.dortano.haoban.common.tools.imageloader.glide.GlideImageLoaderStrategy
import com.dortano.haoban.common.tools.imageloader.glide.imageloader.ImageLoader
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.rx_cache2.internal.RxCache
import java.io.File
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

val clientModule = module {
    // Koin matches each get() to the parameter type of retrofit, so the order of these calls does
    // not decide which argument gets which object.
    single <Retrofit> { retrofit(get(),get(),get(),get()) }
    single <CallAdapter.Factory>{ HBCallAdapterFactoryWrapper.create(RxJava2CallAdapterFactory.create()) }
    single <Converter.Factory>{ HBConvertFactory.create() }
    single <OkHttpClient> { okHttp(get(),get(),get()) }
    single <HttpUrl> { baseUrl() }
    // A factory rather than single, so each lookup calls interceptors again and builds a new list.
    factory <List<Interceptor>> { interceptors(get()) }
    // These modules are only referenced here, not merged into this one
    lifecycleModule
    repositoryManagerModule
    single <ImageLoader>{  ImageLoader(GlideImageLoaderStrategy()) }
    single <RxCache>{  rxCache() }
    single <Cache.Factory> { cacheFactory() }
    // Bound by type alone, so this is the only File that can be resolved here without a qualifier.
    single <File> { cacheFile() }
    single <RepositoryManager> { RepositoryManager(get(),get(),get(),get()) }
    // Standalone modules built here and not registered anywhere
    val ClientErrorModule = module {
        single<RxErrorHandler> { errorHandler(get()) }
    }

    val ClientGsonModule = module {
        single<Gson> { gson() }
    }
    val modelModule = module {
        single<RepositoryManager> { RepositoryManager(get(),get(),get(),get()) }
    }
}

/**
 * If Haoban.application is still null when the file's top-level values initialize, this throws and
 * those values can't be set up.
 */
val HBApp: Application = Haoban.application ?: throw NullPointerException("Application can't be null")

/**
 * Plain Gson with default settings and no custom adapters.
 */
private fun gson() =  GsonBuilder().create()

/**
 * 管理rxjava的错误
 */
private fun errorHandler(listener: ResponseErrorListener): RxErrorHandler{
    // Ties the error handler to the application held in HBApp and sends response errors to the
    // listener that Koin resolved.
    return RxErrorHandler
        .builder()
        .with(HBApp)
        .responseErrorListener(listener)
        .build()
}
