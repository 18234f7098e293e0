/*
 * Hooks this module into the host application's lifecycle. On create it registers an API factory
 * with ServiceFactory that returns a MonthlyService for IMonthlyService and null for any other
 * class. On logout it clears the module's private preferences. The other callbacks do nothing.
 */
package com.dortano.haoban2.guanyuntai

import android.app.Application
import android.content.Context

import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication
import com.dortano.haoban.common.api.IMonthlyService
import com.dortano.haoban2.guanyuntai.hapi.MonthlyService

import kotlin.reflect.KClass

class GuanyuntaiApplication : ILikeApplication {

    override fun attachBaseContext(context: Context) {

    }

    override fun onCreate(app: Application) {
        setupServiceAPI()
    }

    override fun onTerminate() {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }

    override fun onLogout(context: Context) {
        // apply() writes the cleared preferences in the background, not before onLogout returns.
        context.getSharedPreferences("com.dortano.haoban2.guanyuntai", Context.MODE_PRIVATE)
            .edit().clear().apply()
    }

    private fun setupServiceAPI() {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
                // The requested class is compared by equality, so only IMonthlyService::class
                // itself gets a service.
                return when (clazz) {
                    IMonthlyService::class -> MonthlyService()
                    else -> null
                } as? T
            }
        })
    }

}
