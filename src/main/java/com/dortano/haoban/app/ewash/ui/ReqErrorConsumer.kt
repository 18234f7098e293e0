/*
 * Turns a failed request into an error state posted to the activity's ui value, pairing the error
 * view with the throwable; clicking the error view retries the request.
 */
package com.dortano.haoban.app.ewash.ui

import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.widget.ErrorUI
import com.dortano.haoban.common.widget.UIWrapper

import io.reactivex.functions.Consumer
import org.jetbrains.anko._FrameLayout

internal class ReqErrorConsumer(val act: EWashGoodsGridAct) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        act.ui.updateValue(
            UIWrapper(
                ErrorUI<_FrameLayout>(clickAction = RetryAction(this)),
                e
            )
        )
    }
}
