/*
 * Handles a first-load failure only by printing the throwable's stack trace to standard error.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import io.reactivex.functions.Consumer

private object ManagementDetailFmFirstLoadDataErrorHandler : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
