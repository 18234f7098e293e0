/*
 * Registers the account module's service factory when the app is created, so that asking
 * ServiceFactory for IAccountService returns a new AccountServiceImpl and asking for any other
 * type returns null. Every other lifecycle callback does nothing.
 */
package com.dortano

import android.app.Application
import android.content.Context

import com.dortano.haoban.base.api.IAccountService
import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication

import kotlin.reflect.KClass

class AccountApplication : ILikeApplication {

    override fun onTerminate() {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onCreate(app : Application) {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            // A new AccountServiceImpl is built on each request, and nothing is cached here.
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
                return when (clazz) {
                    IAccountService::class -> AccountServiceImpl() as T
                    else -> null
                }
            }
        })
    }

    override fun attachBaseContext(context: Context){
    }

    override fun onLogout(context: Context) {
    }

}
