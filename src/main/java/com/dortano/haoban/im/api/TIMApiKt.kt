package com.dortano.haoban.im.api

import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * The service is created on first access from the Koin-registered Retrofit.
 */
inline fun <reified T> api(): Lazy<T> {
    return lazy { GlobalContext.get().koin.get<Retrofit>().create(T::class.java) }
}
