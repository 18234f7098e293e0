/*
 * Failure callback that only prints the throwable's stack trace and changes nothing else.
 */
package com.dortano.haoban.message.mvvm.view.activity

import io.reactivex.functions.Consumer

internal object SendImageFailureConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
