/*
 * Click listener that opens the logistics screen for the order, identified only by data.orderId,
 * and then reports the click to analytics; navigation goes through the navigator of the vertical
 * layout passed in.
 */
package com.dortano.haoban.app.ewash.ui

import android.view.View
import com.dortano.haoban.app.ewash.model.EWashLogistics
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.common.extension.navigator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.jetbrains.anko._LinearLayout

internal class OrderDetailLogisticsClick(private val verticalLayout: _LinearLayout,
                                         private val latestLogistic: EWashLogistics,
                                         private val ui: EWashBookDetailAct.OrderDetailUI,
                                         private val data: EWashOrderDetail) : View.OnClickListener {
  @SensorsDataInstrumented
  override fun onClick(v: View) {
    // The navigator comes from verticalLayout rather than from v, so the screen is started from
    // the layout's context.
    EWashLogisticsAct.start(verticalLayout.navigator, data.orderId)
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }
}
