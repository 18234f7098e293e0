package com.dortano.haoban.app.ewash.ui

import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.widget.ErrorUI
import com.dortano.haoban.common.widget.IUI
import com.dortano.haoban.common.widget.UIWrapper
import io.reactivex.functions.Consumer

/**
 * Turns a failed detail load into an error screen whose retry button reloads the order.
 */
internal class EWashOrderDetailRefreshConsumer(private val act: EWashOrderDetailAct) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        val errorUi: IUI = ErrorUI(retry = { act.refresh() })
        act.ui.updateValue(UIWrapper(errorUi, t))
    }
}
