/*
 * Click listener that opens the confirm screen for this order and the UI's store, using the
 * navigator reached from the given button, and then records the click for analytics.
 */
package com.dortano.haoban.app.ewash.ui

import android.view.View
import android.widget.Button
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.common.extension.navigator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Passes data.isCanceledByOther() to the confirm screen as an extra flag, unlike
 * OrderDetailConfirmSimpleClick, which omits that argument.
 */
internal class OrderDetailConfirmClick(private val button: Button,
                                       private val bottomId: Int,
                                       private val ui: EWashBookDetailAct.OrderDetailUI,
                                       private val data: EWashOrderDetail) : View.OnClickListener {
  @SensorsDataInstrumented
  override fun onClick(v: View) {
    //确认订单
    EWashConfirmAct.start(button.navigator, data, ui.store, data.isCanceledByOther())
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }
}
