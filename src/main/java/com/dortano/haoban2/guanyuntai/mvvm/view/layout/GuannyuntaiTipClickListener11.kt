/*
 * On click, opens a TipFragment built from tipKey, store and enterpriseId, then reports the click
 * to the Sensors Data auto-track helper.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban2.guanyuntai.mvvm.view.fragment.TipFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class GuannyuntaiTipClickListener11(private val action: Function1<*, *>, private val tipKey: String, private val store: Store, private val enterpriseId: String, private val activity: AppCompatActivity, private val title: String) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A new fragment instance is built on every click and added to the activity's
        // supportFragmentManager with tipKey as its tag, so findFragmentByTag(tipKey) can locate
        // it later.
        TipFragment.newInstance(tipKey, store, enterpriseId).show(activity.supportFragmentManager, tipKey)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
