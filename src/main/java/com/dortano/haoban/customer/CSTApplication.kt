/*
 * Plugs the customer module into the host app's lifecycle. On create it registers an API factory
 * that returns a new CustomerServiceImpl when ICustomerService is requested and null for any other
 * type. On logout it clears the module's private preferences, and the other callbacks do nothing.
 */
package com.dortano.haoban.customer

import android.app.Application
import android.content.Context
import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ICustomerService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication
import kotlin.reflect.KClass

class CSTApplication : ILikeApplication {

    override fun attachBaseContext(context: Context) {
    }

    override fun onCreate(app: Application) {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
                return when (clazz) {
                    ICustomerService::class -> CustomerServiceImpl() as T
                    else -> null
                }
            }
        })
    }

    override fun onTerminate() {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onLogout(context: Context) {
        // This is the same file name the service passes as prefName to its screens.
        context.getSharedPreferences("com.dortano.haoban.customer", Context.MODE_PRIVATE).edit()
            .clear()
            .apply()
    }

}
