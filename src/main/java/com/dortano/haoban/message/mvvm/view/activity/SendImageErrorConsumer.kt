/*
 * Error callback for sending an image that only prints the stack trace.
 */
package com.dortano.haoban.message.mvvm.view.activity

import io.reactivex.functions.Consumer

internal object SendImageErrorConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
