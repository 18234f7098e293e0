/*
 * Click handler for the sold header cell. It asks the fragment to show the tip keyed "store_sold",
 * then reports the click to the Sensors Data analytics SDK, so a throwing tip call skips the
 * report.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.jetbrains.anko.appcompat.v7._LinearLayoutCompat

internal class HorizontalScrollSoldListener(
    private val compat: _LinearLayoutCompat,
    private val fragment: SaleDataFragment,
    private val fullHeader: View?
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        fragment.tip("store_sold")
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
