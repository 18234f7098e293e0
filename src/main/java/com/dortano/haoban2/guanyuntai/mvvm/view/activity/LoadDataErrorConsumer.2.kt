package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import io.reactivex.functions.Consumer

object LoadDataErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Only prints the stack trace; the error is neither shown nor rethrown.
        t.printStackTrace()
    }
}
