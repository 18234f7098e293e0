/*
 * Prints the stack trace of every error it receives and does nothing else.
 */
package com.dortano.haoban.message.mvvm.view.activity

import io.reactivex.functions.Consumer

private object CaptureErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
