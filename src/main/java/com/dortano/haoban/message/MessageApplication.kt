/*
 * Lifecycle hook for the message module. On startup it installs an API factory that supplies a new
 * MessageService when IMessageService is requested and null for any other class. On logout it
 * clears the module's private preferences file. Its other lifecycle callbacks do nothing.
 */
package com.dortano.haoban.message

import android.app.Application
import android.content.Context
import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication
import com.dortano.haoban.message.hapi.IMessageService
import com.dortano.haoban.message.hapi.MessageService
import kotlin.reflect.KClass

class MessageApplication : ILikeApplication {

    override fun onCreate(app: Application) {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? =
                when (clazz) {
                    // A fresh instance is made on every request, and the unchecked cast relies on
                    // T being IMessageService in this branch.
                    IMessageService::class -> MessageService() as T
                    else -> null
                }
        })
    }

    override fun attachBaseContext(context: Context) {
    }

    override fun onTerminate() {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onLogout(context: Context) {
        // apply queues the cleared file to be written asynchronously, so logout does not wait for
        // the disk write.
        context.getSharedPreferences("com.dortano.haoban.message", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }
}
