/*
 * An RxJava error callback that prints the throwable's stack trace, then drops it.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import io.reactivex.functions.Consumer

private object LoadDataErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
