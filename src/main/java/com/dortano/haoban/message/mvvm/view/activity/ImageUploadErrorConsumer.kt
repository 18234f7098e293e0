/*
 * Upload error handler used by ImageUploadAction; it only prints the stack trace.
 */
package com.dortano.haoban.message.mvvm.view.activity

import io.reactivex.functions.Consumer

internal object ImageUploadErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
