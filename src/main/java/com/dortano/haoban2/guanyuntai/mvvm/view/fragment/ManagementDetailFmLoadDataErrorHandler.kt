/*
 * Handles a load failure by printing its stack trace and doing nothing else.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import io.reactivex.functions.Consumer

private object ManagementDetailFmLoadDataErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
