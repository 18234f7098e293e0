/*
 * Creates an API service for a requested Kotlin class, or returns null.
 */
package com.dortano.haoban.base.api

import kotlin.reflect.KClass

interface IApiFactory {
    fun <T : Any> produceApiService(clazz: KClass<T>) : T?

}
