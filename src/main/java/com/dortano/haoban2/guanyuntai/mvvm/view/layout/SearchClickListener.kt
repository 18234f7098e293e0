/*
 * Click handler that starts a search on the owning RankDetailActivity, then reports the click to
 * Sensors Data auto-tracking.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import com.dortano.haoban2.guanyuntai.mvvm.view.activity.RankDetailActivity
import com.dortano.haoban2.guanyuntai.mvvm.viewModel.RankDetailViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.jetbrains.anko.AnkoContext

internal class SearchClickListener(
    private val viewModel: RankDetailViewModel,
    private val layout: RankDetailLayout,
    private val ui: AnkoContext<*>
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        (ui.owner as RankDetailActivity).search()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
