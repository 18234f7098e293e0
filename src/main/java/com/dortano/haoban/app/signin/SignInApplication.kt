/*
 * Sets up the sign-in module when the app starts and cleans up at logout. On create it registers a
 * service factory that returns a new SignInImpl whenever ISignIn is requested. At logout it
 * empties this module's private preferences. The other lifecycle hooks do nothing.
 */
package com.dortano.haoban.app.signin

import android.app.Application
import android.content.Context

import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication
import com.dortano.haoban.common.api.ISignIn

import kotlin.reflect.KClass

class SignInApplication : ILikeApplication {
    override fun attachBaseContext(context: Context) {

    }

    override fun onCreate(app: Application) {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
                return when (clazz) {
                    // Each request gets a fresh instance, and any other class yields null.
                    ISignIn::class -> SignInImpl() as T
                    else -> null
                }
            }
        })
    }

    override fun onLowMemory() {

    }

    override fun onTerminate() {

    }

    override fun onTrimMemory(level: Int) {

    }

    override fun onLogout(context: Context) {
        // apply() writes in the background, so the clear may not be on disk yet when this method
        // returns.
        context.getSharedPreferences("com.dortano.haoban.app.signin", Context.MODE_PRIVATE).edit().clear().apply()
    }
}
