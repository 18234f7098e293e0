/*
 * Works exactly like TipClickListener: a click builds a TipFragment from the tip key, store and
 * enterprise id, shows it, and records the click with Sensors Data.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dortano.haoban.base.entitiy.Store
import com.dortano.haoban2.guanyuntai.mvvm.view.fragment.TipFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TipClickListener2(val action: (Any?) -> Unit,
                       private val tipKey: String,
                       private val store: Store,
                       private val enterpriseId: String,
                       private val activity: AppCompatActivity,
                       private val title: String
                       ) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Reusing tipKey as the tag ties each shown fragment to its key in the activity's fragment
        // manager.
        TipFragment.newInstance(tipKey, store, enterpriseId).show(activity.supportFragmentManager, tipKey)
        // Runs after the fragment is shown, so a failure while showing skips the analytics call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
