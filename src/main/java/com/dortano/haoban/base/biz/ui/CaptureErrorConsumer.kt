/*
 * RxJava error consumer that only prints the throwable's stack trace.
 */
package com.dortano.haoban.base.biz.ui

import io.reactivex.functions.Consumer

internal object CaptureErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
