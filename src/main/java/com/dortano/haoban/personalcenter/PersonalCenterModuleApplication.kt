/*
 * Hooks for the personal center module's application lifecycle. Only onCreate does any work: it
 * registers an API factory with ServiceFactory. Every other callback is empty.
 */
package com.dortano.haoban.personalcenter

import android.app.Application
import android.content.Context
import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication
import com.dortano.haoban.personalcenter.hapi.IPersonalCenterService
import com.dortano.haoban.personalcenter.hapi.PersonalCenterService
import kotlin.reflect.KClass

object PersonalCenterModuleApplication : ILikeApplication {
    override fun onCreate(app: Application) {
        setupServiceAPI()
    }

    override fun onTerminate() {

    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }

    override fun attachBaseContext(context: Context) {

    }

    override fun onLogout(context: Context) {

    }

    private fun setupServiceAPI() {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            // Builds a new PersonalCenterService on each request for IPersonalCenterService. It
            // returns null for any other class.
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? = when (clazz) {
                IPersonalCenterService::class -> PersonalCenterService() as T
                else -> null
            }
        })
    }

}
