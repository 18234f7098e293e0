/*
 * Click listener for the customer button: it looks up the customer service implementation through
 * ServiceFactory and opens the detail page for this order's member in the UI's store, then logs
 * the click.
 */
package com.dortano.haoban.app.ewash.ui

import android.view.View
import android.widget.ImageView
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.base.api.ICustomerService
import com.dortano.haoban.base.api.ServiceFactory
import com.dortano.haoban.common.extension.navigator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class OrderDetailServiceClick(private val imageView: ImageView,
                                       private val imgId: Int,
                                       private val ui: EWashBookDetailAct.OrderDetailUI,
                                       private val data: EWashOrderDetail) : View.OnClickListener {
  @SensorsDataInstrumented
  override fun onClick(v: View) {
    // A null memberId is sent as an empty string, so startDetail always receives a non-null id;
    // the last argument is fixed text.
    ServiceFactory.alias(ICustomerService::class).startDetail(imageView.navigator, ui.store, data.memberId
        ?: "", "e袋洗")
    SensorsDataAutoTrackHelper.trackViewOnClick(v)
  }
}
