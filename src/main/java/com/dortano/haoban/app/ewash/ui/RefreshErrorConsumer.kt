/*
 * When loading fails, replaces the activity's UI with an error view that wraps the throwable; its
 * retry action reloads the same order id.
 */
package com.dortano.haoban.app.ewash.ui

import com.dortano.haoban.common.extension.updateValue
import com.dortano.haoban.common.widget.ErrorUI
import com.dortano.haoban.common.widget.UIWrapper
import io.reactivex.functions.Consumer

internal class RefreshErrorConsumer(private val act: EWashBookDetailAct, private val orderId: String) : Consumer<Throwable> {
  override fun accept(u: Throwable) {
    act.ui.updateValue(
        UIWrapper(ErrorUI { act.refresh(orderId) }, u)
    )
  }
}
