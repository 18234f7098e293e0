/*
 * Handles a departure reason choice by parsing its key as an integer into the view model. The
 * display text is ignored.
 */
package com.dortano.haoban.personalcenter.mvvm.view.activity

internal class ForDepartureReasonListener(val observer: ForDepartureEventObserver) : ((String?, String?) -> Unit) {
    override fun invoke(key: String?, text: String?) {
        observer.activity.mViewModel.departureReason.value = Integer.parseInt(key)
    }
}
