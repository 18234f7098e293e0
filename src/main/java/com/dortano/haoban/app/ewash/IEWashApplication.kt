/*
 * Registers this module's services with the shared ServiceFactory when the application starts, and
 * leaves every other lifecycle hook empty.
 */
package com.dortano.haoban.app.ewash

import android.app.Application
import android.content.Context
import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.IEWashServices
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication
import kotlin.reflect.KClass

class IEWashApplication : ILikeApplication {
    override fun onCreate(app: Application) {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            // Maps the requested class to an implementation. IEWashServices gets a fresh
            // IEWashServicesImpl on every request, and any other class gets null. The result is
            // cast to T? without a check.
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? = when (clazz) {
                IEWashServices::class -> IEWashServicesImpl()
                else -> null
            } as T?
        })

    }

    /**
     * These lifecycle hooks do nothing here.
     */
    override fun attachBaseContext(context: Context) = Unit
    override fun onLogout(context: Context) = Unit
    override fun onTerminate() = Unit
    override fun onLowMemory() = Unit
    override fun onTrimMemory(level: Int) = Unit
}
