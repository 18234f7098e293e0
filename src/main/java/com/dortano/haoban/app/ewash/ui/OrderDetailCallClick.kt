/*
 * Click listener that hands the order's member phone to the detail UI's call callback, which
 * RefreshDetailAction wires to a permission-gated direct dial.
 */
package com.dortano.haoban.app.ewash.ui

import android.view.View
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OrderDetailCallClick(private val bottomId: Int,
                                    private val ui: EWashBookDetailAct.OrderDetailUI,
                                    private val data: EWashOrderDetail) : View.OnClickListener {
  @SensorsDataInstrumented
  override fun onClick(v: View) {
    //联系客户
    ui.call(data.memberPhone)
    // Reported as soon as the request starts, even though the dial may come later, after the
    // permission is granted.
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }
}
