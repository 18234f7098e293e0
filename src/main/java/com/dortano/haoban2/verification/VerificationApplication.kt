/*
 * Hooks the verification module into the app lifecycle. On create it registers an API factory that
 * serves the verification service, and on logout it clears the module's private preferences; the
 * other callbacks do nothing.
 */
package com.dortano.haoban2.verification

import android.app.Application
import android.content.Context

import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.IVerificationService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication

import kotlin.reflect.KClass

class VerificationApplication: ILikeApplication{
    override fun onCreate(app: Application) {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
               // Each request for IVerificationService gets a new VerificationServiceImpl, so the
               // unchecked cast holds; any other class gets null.
               return when (clazz) {
                   IVerificationService::class -> VerificationServiceImpl() as T
                   else -> null
               }
            }
        })
    }

    override fun onTrimMemory(level: Int) {
        
    }

    override fun onLowMemory() {
        
    }

    override fun onTerminate() {
        
    }

    override fun onLogout(context: Context) {
        // apply() writes the cleared file asynchronously, so this returns before the disk write
        // ends.
        context.getSharedPreferences("com.dortano.haoban2.verification", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }

    override fun attachBaseContext(context: Context) {
        
    }
    
}
