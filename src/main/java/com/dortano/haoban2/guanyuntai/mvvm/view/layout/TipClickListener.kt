/*
 * Opens a TipFragment for a given tip key, store and enterprise id when a view is clicked, then
 * reports the click to the Sensors Data analytics helper.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban2.guanyuntai.mvvm.view.fragment.TipFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TipClickListener(val action: (Any?) -> Unit,
                       private val tipKey: String,
                       private val store: Store,
                       private val enterpriseId: String,
                       private val activity: AppCompatActivity,
                       private val title: String
                       ) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The tip key is also the fragment manager tag, so the shown fragment can be looked up by
        // that key.
        TipFragment.newInstance(tipKey, store, enterpriseId).show(activity.supportFragmentManager, tipKey)
        // Tracking follows show(), so it is reached only if building and showing the fragment did
        // not throw.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
