/*
 * Prints the stack trace of any upload error and does nothing more.
 */
package com.dortano.haoban.message.mvvm.view.activity

import io.reactivex.functions.Consumer

private object UploadErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
