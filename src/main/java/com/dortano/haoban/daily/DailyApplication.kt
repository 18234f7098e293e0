/*
 * A module lifecycle hook whose only work is to register an API factory on creation and to wipe
 * its own preferences file on logout; the other callbacks do nothing.
 */
package com.dortano.haoban.daily

import android.app.Application
import android.content.Context

import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication
import com.dortano.haoban.daily.hapi.DailyService
import com.dortano.haoban.daily.hapi.IDailyService

import kotlin.reflect.KClass

class DailyApplication : ILikeApplication {
    override fun attachBaseContext(context: Context) {

    }

    override fun onCreate(app: Application) {
        setupServiceAPI()
    }

    override fun onLowMemory() {

    }

    override fun onTrimMemory(level: Int) {

    }

    override fun onTerminate() {
    }

    override fun onLogout(context: Context) {
        // 清理share
        val sharePref = context.getSharedPreferences("com.dortano.haoban.daily", Context.MODE_PRIVATE)
        // clear() removes every key in this file, and apply() writes the change in the background.
        sharePref.edit().clear().apply()
    }

    /**
     * 注册API工厂
     */
    private fun setupServiceAPI() {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
                // Only IDailyService is served, with a new DailyService for each request; any
                // other class yields null.
                return if (clazz == IDailyService::class) {
                    DailyService() as T
                } else null
            }

        })
    }
}
