/*
 * Accepts a nullable Boolean result and ignores it, null included.
 */
package com.dortano.haoban.message.mvvm.view.activity

import io.reactivex.functions.Consumer

@Suppress("UNUSED_PARAMETER")
private object CaptureSuccessConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
    }
}
