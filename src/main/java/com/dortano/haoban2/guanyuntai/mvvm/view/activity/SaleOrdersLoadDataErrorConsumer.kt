/*
 * Rx error consumer that prints the stack trace and takes no other action.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import io.reactivex.functions.Consumer

internal object SaleOrdersLoadDataErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
