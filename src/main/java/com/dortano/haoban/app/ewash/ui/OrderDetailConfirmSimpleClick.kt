/*
 * Click listener for taking the order: it starts the confirm screen with the order detail and the
 * UI's store through the button's navigator, then reports the click to analytics.
 */
package com.dortano.haoban.app.ewash.ui

import android.view.View
import android.widget.Button
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.common.extension.navigator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OrderDetailConfirmSimpleClick(private val button: Button,
                                             private val bottomId: Int,
                                             private val ui: EWashBookDetailAct.OrderDetailUI,
                                             private val data: EWashOrderDetail) : View.OnClickListener {
  @SensorsDataInstrumented
  override fun onClick(v: View) {
    //接单
    EWashConfirmAct.start(button.navigator, data, ui.store)
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }
}
