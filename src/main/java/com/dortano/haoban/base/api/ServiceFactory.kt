/*
 * Looks up API service instances through registered factories. Factories are asked in the order
 * they were registered, and the first non-null instance wins.
 */
package com.dortano.haoban.base.api

import java.util.ArrayList
import kotlin.reflect.KClass

object ServiceFactory {

    private val list = ArrayList<IApiFactory>()

    fun setupApiFactory(factory: IApiFactory) {
        list.add(factory)
    }

    /**
     * The cast is unchecked, so the lambda must return null for classes it does not provide.
     */
    fun registerService(api: KClass<*>.() -> Any?) {
        setupApiFactory(object : IApiFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any> produceApiService(clazz: KClass<T>): T? {
                return api(clazz) as T?
            }
        })
    }

    fun <T : Any> alias(clazz: KClass<T>): T {
        for (factory in list) {
            val service = factory.produceApiService(clazz)
            if (service != null) return service
        }
        // Thrown when no registered factory supplies the class, including when none are
        // registered.
        throw NullPointerException("can't find api class, have you register it?")
    }
}
