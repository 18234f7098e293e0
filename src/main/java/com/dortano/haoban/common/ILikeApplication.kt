/*
 * Defines application lifecycle callbacks and a companion that is itself an ILikeApplication. The
 * companion forwards each callback to every registered instance in registration order. Only
 * onCreate must be implemented; the other callbacks default to doing nothing.
 */
package com.dortano.haoban.common

import android.app.Application
import android.content.Context

interface ILikeApplication {

    companion object : ILikeApplication {

        /**
         * Duplicate registrations are kept, so an instance registered twice receives every
         * callback twice.
         */
        private val pool = arrayListOf<ILikeApplication>()
        override fun onLogout(context: Context) {
            pool.forEach {
                it.onLogout(context)
            }
        }

        /**
         * An instance registered after a callback has been broadcast does not receive that earlier
         * call.
         */
        fun register(app: ILikeApplication) {
            pool.add(app)
        }

        override fun onCreate(app: Application) {
            pool.forEach {
                it.onCreate(app)
            }
        }

        override fun attachBaseContext(context: Context) {
            pool.forEach {
                it.attachBaseContext(context)
            }
        }

        override fun onLowMemory() {
            pool.forEach {
                it.onLowMemory()
            }
        }

        override fun onTrimMemory(level: Int) {
            pool.forEach {
                it.onTrimMemory(level)
            }
        }

        override fun onTerminate() {
            pool.forEach {
                it.onTerminate()
            }
        }
    }

    fun onCreate(app: Application)

    fun attachBaseContext(context: Context) {

    }

    fun onLowMemory() {

    }

    fun onTrimMemory(level: Int) {

    }

    fun onLogout(context: Context) {

    }

    fun onTerminate() {
    }
}
