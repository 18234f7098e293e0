/*
 * Turns a Throwable from an Rx stream into an error screen on the order-detail activity, whose
 * click calls refresh() to retry.
 */
package com.dortano.haoban.app.ewash.ui

import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.widget.ErrorUI
import com.dortano.haoban.common.widget.UIWrapper
import io.reactivex.functions.Consumer
import org.jetbrains.anko._FrameLayout

internal class EWashOrderDetailRefreshConsumer(private val act: EWashOrderDetailAct) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val errorUi = ErrorUI<_FrameLayout>(clickAction = { act.refresh() })
        act.ui.updateValue(UIWrapper(errorUi, t))
    }
}
