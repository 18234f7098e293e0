/*
 * Hooks the store-activity module into the app lifecycle. onCreate registers an API factory that
 * hands out this module's service, and onLogout clears the module's private preferences. The other
 * hooks do nothing.
 */
package com.dortano.haoban.app.stroe.act

import android.app.Application
import android.content.Context
import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.IStoreActivityService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication
import kotlin.reflect.KClass

class StoreActivityApplication : ILikeApplication {
  override fun attachBaseContext(context: Context) {
  }

  override fun onCreate(app: Application) {
    //注册 Api 服务
    ServiceFactory.setupApiFactory(object : IApiFactory {
      override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
        return when (clazz) {
          // Only IStoreActivityService is served. Any other class yields null, which the cast
          // passes through.
          IStoreActivityService::class -> StoreActivityServiceImpl()
          else -> null
        } as T?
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
    // Removes every key in this module's preference file and saves the change in the background
    // via apply().
    context.getSharedPreferences("com.dortano.haoban.app.stroe.act", Context.MODE_PRIVATE).edit().clear().apply()
  }
}
