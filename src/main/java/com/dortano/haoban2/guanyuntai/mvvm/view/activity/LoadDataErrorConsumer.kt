/*
 * RxJava error consumer that only prints the Throwable's stack trace.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import io.reactivex.functions.Consumer

object LoadDataErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
