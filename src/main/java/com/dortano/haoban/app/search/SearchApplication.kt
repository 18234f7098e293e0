/*
 * Registers a factory with ServiceFactory when the app is created. The factory returns a new
 * SearchServiceImpl whenever ISearchService is requested and null for any other interface. The
 * other lifecycle callbacks are left empty.
 */
package com.dortano.haoban.app.search

import android.app.Application
import android.content.Context

import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ISearchService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication

import kotlin.reflect.KClass

class SearchApplication : ILikeApplication {

    override fun onCreate(app: Application) {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
                return when(clazz) {
                    // Each request builds a new instance. The cast to T holds because this branch
                    // matches only when clazz is ISearchService.
                    ISearchService::class -> SearchServiceImpl() as T
                    else -> null
                }
            }
        })
    }

    override fun attachBaseContext(context: Context) {
    }

    override fun onLogout(context: Context) {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onLowMemory() {
    }

    override fun onTerminate() {
    }
}
