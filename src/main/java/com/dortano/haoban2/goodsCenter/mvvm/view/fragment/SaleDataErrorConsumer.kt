/*
 * A shared RxJava error handler that only prints each received throwable's stack trace.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import io.reactivex.functions.Consumer

object SaleDataErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
