/*
 * Lifecycle hooks for the notice module. On create, it registers an API factory that returns
 * NoticeDetailImpl for INoticeDetail. On logout, it clears the module's private preferences. The
 * other hooks do nothing.
 */
package com.dortano.haoban.notice

import android.app.Application
import android.content.Context

import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication
import com.dortano.haoban.common.api.INoticeDetail

import kotlin.reflect.KClass

class NoticeApplication : ILikeApplication {
    override fun attachBaseContext(context: Context) {}
    override fun onCreate(app: Application) {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            // Classes are matched by simple name, and each request builds a new instance. Any
            // other class yields null.
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? = when (clazz.simpleName) {
                INoticeDetail::class.simpleName -> NoticeDetailImpl() as T
                else -> null
            }
        })
    }

    override fun onTerminate() {}
    override fun onLogout(context: Context) {
        context.getSharedPreferences("com.dortano.haoban.notice", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()
    }

    override fun onTrimMemory(level: Int) {}
    override fun onLowMemory() {}
}
