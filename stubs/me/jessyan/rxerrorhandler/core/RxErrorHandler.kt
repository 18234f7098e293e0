/*
 * Stand-in for me.jessyan.rxerrorhandler (RxErrorHandler), which no registry serves: the members
 * the app calls. The handler hands each error to its listener, with the context it was built with.
 */
package me.jessyan.rxerrorhandler.core

import android.content.Context
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener

class RxErrorHandler private constructor(val context: Context, val listener: ResponseErrorListener) {

    fun handleError(t: Throwable) = listener.handleResponseError(context, t)

    class Builder {
        private var context: Context? = null
        private var listener: ResponseErrorListener = ResponseErrorListener.EMPTY

        fun with(context: Context): Builder = apply { this.context = context }

        fun responseErrorListener(listener: ResponseErrorListener): Builder = apply { this.listener = listener }

        fun build(): RxErrorHandler = RxErrorHandler(checkNotNull(context) { "context is required" }, listener)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
