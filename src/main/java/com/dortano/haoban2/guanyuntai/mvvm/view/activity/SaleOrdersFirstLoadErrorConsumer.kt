/*
 * Handles an Rx error by printing its stack trace; nothing is shown or rethrown.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import io.reactivex.functions.Consumer

internal object SaleOrdersFirstLoadErrorConsumer : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        error.printStackTrace()
    }

}
