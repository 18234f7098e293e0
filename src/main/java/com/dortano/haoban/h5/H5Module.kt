/*
 * Installs an IApiFactory into ServiceFactory whose produceApiService returns a new
 * H5ComponentService for IH5ComponentService and null for any other class.
 */
package com.dortano.haoban.h5

import com.dortano.haoban.base.BaseApplication
import com.dortano.haoban.base.api.IApiFactory
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.h5.hapi.H5ComponentService
import com.dortano.haoban.h5.hapi.IH5ComponentService
import kotlin.reflect.KClass

object H5Module {
    fun attach(application: BaseApplication) {
        setupServiceAPI()
    }

    private fun setupServiceAPI() {
        ServiceFactory.setupApiFactory(object : IApiFactory {
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
                // Only the IH5ComponentService key yields an object, so the cast result matches
                // the requested type; every other key falls through to null.
                return when (clazz) {
                    IH5ComponentService::class -> H5ComponentService()
                    else -> null
                } as? T
            }
        })
    }
}
