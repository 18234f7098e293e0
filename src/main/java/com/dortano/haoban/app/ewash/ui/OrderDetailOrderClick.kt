/*
 * Click listener that opens the full order detail screen for the UI's order id and store, then
 * tracks the click.
 */
package com.dortano.haoban.app.ewash.ui

import android.view.View
import android.widget.Button
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.common.extension.navigator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OrderDetailOrderClick(private val button: Button,
                                     private val bottomId: Int,
                                     private val ui: EWashBookDetailAct.OrderDetailUI,
                                     private val data: EWashOrderDetail) : View.OnClickListener {
  @SensorsDataInstrumented
  override fun onClick(v: View) {
    //查看订单
    EWashOrderDetailAct.start(button.navigator, ui.orderId, ui.store)
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }
}
