/*
 * Hooks the target module into the application lifecycle callbacks: onCreate registers an API
 * factory with ServiceFactory, and onLogout erases this module's private preferences, while the
 * other callbacks do nothing.
 */
package com.dortano.haoban.app.target

import android.app.Application
import android.content.Context

import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ITargetService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication

import kotlin.reflect.KClass

class TargetApplication : ILikeApplication {
  override fun attachBaseContext(context: Context) {}

  override fun onCreate(app: Application) {
    ServiceFactory.setupApiFactory(object : IApiFactory {
      override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
        // Each ITargetService request builds a new TargetServiceImpl, and any other class yields
        // null.
        return when (clazz) {
          ITargetService::class -> TargetServiceImpl() as T
          else -> null
        }
      }
    })
  }


  override fun onTerminate() {}

  override fun onLowMemory() {}

  override fun onTrimMemory(level: Int) {}

  override fun onLogout(context: Context) {
    context.getSharedPreferences("com.dortano.haoban.app.target", Context.MODE_PRIVATE)
        .edit().clear().apply()
  }
}
