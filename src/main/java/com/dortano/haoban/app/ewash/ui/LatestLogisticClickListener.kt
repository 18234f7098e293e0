/*
 * Click listener for the latest-logistics row. On click it opens the logistics screen for this
 * order. The screen is started through the navigator taken from the layout, and only
 * detail.orderId is passed.
 */
package com.dortano.haoban.app.ewash.ui

import android.view.View
import com.dortano.haoban.app.ewash.model.EWashLogistics
import com.dortano.haoban.app.ewash.model.EWashOrderDetail
import com.dortano.haoban.app.ewash.model.EWashOrderState
import com.dortano.haoban.common.extension.navigator
import org.jetbrains.anko._LinearLayout

// 物流点击事件
internal class LatestLogisticClickListener(
    private val layout: _LinearLayout,
    private val latestLogistic: EWashLogistics,
    private val state: EWashOrderState,
    private val ui: EWashOrderDetailAct.OrderDetailUI,
    private val detail: EWashOrderDetail
) : View.OnClickListener {

    override fun onClick(v: View?) {
        EWashLogisticsAct.start(layout.navigator, detail.orderId)
    }

}
