/*
 * Module lifecycle hook. On create it registers an API factory that returns a new TaskDetailImpl
 * whenever ITaskDetail is requested. On logout it wipes this module's private preferences. The
 * other lifecycle callbacks do nothing.
 */
package com.dortano.haoban.call.task

import android.app.Application
import android.content.Context
import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication
import com.dortano.haoban.common.api.ITaskDetail
import kotlin.reflect.KClass

class TaskApplication :
    ILikeApplication {
    override fun attachBaseContext(context: Context) {
    }

    override fun onCreate(app: Application) {

        ServiceFactory.setupApiFactory(object :
            IApiFactory {
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
                // Only simple class names are compared, not packages. Every other requested class
                // gets null, so this factory serves just the one interface.
                return if (clazz.simpleName == ITaskDetail::class.java.simpleName)
                    TaskDetailImpl() as? T
                else null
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
        // Clears the whole preferences file named after this module's package. apply() writes in
        // the background, so the call returns before the clear reaches disk.
        context.getSharedPreferences("com.dortano.haoban.call.task", Context.MODE_PRIVATE).edit().clear().apply()
    }


}
