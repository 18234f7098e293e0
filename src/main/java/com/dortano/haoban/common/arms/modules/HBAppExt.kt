package com.dortano.haoban.common.arms.modules

import android.app.Application
import com.dortano.haoban.common.Haoban
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit

/**
 * The application that Haoban holds (set by the application's onCreate); throws while it is unset.
 */
fun getHBApp(): Application = Haoban.application ?: throw NullPointerException("Application can't be null")

/** The same application, as the caller's type. */
@Suppress("UNCHECKED_CAST")
@JvmName("getHBAppAs")
fun <T : Application> getHBApp(): T = getHBApp() as T

val hbApp: Application get() = getHBApp()

@get:JvmName("hBApp")
val hBApp: Application get() = getHBApp()

/** A Retrofit service of the app's Retrofit (clientModule), created on first use. */
inline fun <reified T> api(): Lazy<T> = lazy { GlobalContext.get().koin.get<Retrofit>().create(T::class.java) }
