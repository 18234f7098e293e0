/*
 * Click listener for the assign action: it passes the order's task id, main clerk id and haoban
 * clerk id to the assignClerk callback held by the detail UI, then reports the click to analytics.
 */
package com.dortano.haoban.app.ewash.ui

import android.view.View
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OrderDetailAssignClick(private val bottomId: Int,
                                      private val ui: EWashBookDetailAct.OrderDetailUI,
                                      private val data: EWashOrderDetail) : View.OnClickListener {
  @SensorsDataInstrumented
  override fun onClick(v: View) {
    //指定接单
    ui.assignClerk(data.taskId, data.mainClerkId, data.haobanClerkId)
    // Tracking runs only after assignClerk returns, so an exception thrown by the callback skips
    // it.
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }
}
