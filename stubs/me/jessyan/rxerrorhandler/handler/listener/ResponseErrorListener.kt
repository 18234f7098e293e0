/*
 * Stand-in for me.jessyan.rxerrorhandler (RxErrorHandler), which no registry serves: the
 * listener that every Rx error is handed to.
 */
package me.jessyan.rxerrorhandler.handler.listener

import android.content.Context

interface ResponseErrorListener {
    fun handleResponseError(context: Context, t: Throwable)

    companion object {
        @JvmField
        val EMPTY: ResponseErrorListener = object : ResponseErrorListener {
            override fun handleResponseError(context: Context, t: Throwable) {}
        }
    }
}
