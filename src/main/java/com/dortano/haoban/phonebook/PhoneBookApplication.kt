/*
 * Module lifecycle hook whose onCreate registers an API factory with ServiceFactory. The factory
 * returns a new PhoneBookServiceImpl each time IPhoneBookService is requested and null for any
 * other class.
 */
package com.dortano.haoban.phonebook

import android.app.Application
import android.content.Context

import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.IPhoneBookService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication

import kotlin.reflect.KClass

internal class PhoneBookApplication : ILikeApplication {

    override fun onCreate(app: Application) {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
                return if (clazz == IPhoneBookService::class) {
                    // The cast is unchecked and rests only on the class comparison just above.
                    PhoneBookServiceImpl() as T?
                } else {
                    null
                }
            }
        })
    }

    /**
     * The remaining lifecycle callbacks are empty, so the module does nothing at those points.
     */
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
