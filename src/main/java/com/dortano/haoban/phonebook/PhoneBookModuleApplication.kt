/*
 * Singleton module lifecycle hook whose onCreate registers an API factory with ServiceFactory. The
 * factory creates a new PhoneBookService for each request of the hapi IPhoneBookService and
 * returns null for any other class. All other lifecycle callbacks are empty.
 */
package com.dortano.haoban.phonebook

import android.app.Application
import android.content.Context

import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication
import com.dortano.haoban.phonebook.hapi.IPhoneBookService
import com.dortano.haoban.phonebook.hapi.PhoneBookService

import kotlin.reflect.KClass

object PhoneBookModuleApplication : ILikeApplication {

    override fun onCreate(app: Application) {
        setupServiceAPI()
    }

    private fun setupServiceAPI() {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
                return if (clazz == IPhoneBookService::class) {
                    // The unchecked cast relies on the equality check above, which matches the
                    // hapi IPhoneBookService imported here, not the one in base.api.
                    PhoneBookService() as T?
                } else {
                    null
                }
            }
        })
    }

    override fun attachBaseContext(context: Context) {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onLowMemory() {
    }

    override fun onTerminate() {
    }

    override fun onLogout(context: Context) {
    }

}
