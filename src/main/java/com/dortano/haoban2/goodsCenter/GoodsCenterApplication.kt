/*
 * Wires the goods-center feature into the host app at startup. It loads the feature's Koin module
 * into the already running Koin, then registers an API factory that hands out a new
 * GoodsCenterImpl whenever IGoodsCenterService is requested. On logout it wipes this feature's
 * private preferences, and the other lifecycle hooks do nothing.
 */
package com.dortano.haoban2.goodsCenter

import android.app.Application
import android.content.Context
import com.dortano.haoban.base.BaseApplication
import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.ILikeApplication
import com.dortano.haoban.common.arms.modules.HBApp
import com.dortano.haoban2.goodsCenter.di.goodsCenterModule
import kotlin.reflect.KClass
import org.koin.core.context.loadKoinModules
import com.dortano.haoban.base.api.IGoodsCenterService

class GoodsCenterApplication : ILikeApplication {
    override fun onCreate(app: Application) {
        // Koin has already started when this runs (HaoBanApplication.setupCommonPlugins), so the
        // module is loaded into the running Koin.
        loadKoinModules(goodsCenterModule)

        ServiceFactory.setupApiFactory(object : IApiFactory {
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
                // Returns null for every other class, and the unchecked cast below holds only
                // because of this exact class match.
                if (clazz == IGoodsCenterService::class) {
                    return GoodsCenterImpl() as T
                }

                return null
            }
        })
    }

    override fun onLowMemory() {
    }

    override fun onTerminate() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun attachBaseContext(context: Context) {
    }

    override fun onLogout(context: Context) {
        // Clears every key in the preferences file named after the package, and apply() writes the
        // change asynchronously.
        context.getSharedPreferences("com.dortano.haoban2.goodsCenter", Context.MODE_PRIVATE).edit().clear().apply()
    }

}
