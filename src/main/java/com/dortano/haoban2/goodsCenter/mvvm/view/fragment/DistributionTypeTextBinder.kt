/*
 * Wires a TextView so that a click flips the fragment's distributionType and the text follows the
 * current type. The click only writes the property. The text is updated by an observer on the
 * LiveData behind the property's delegate, and that observer is tied to the fragment's view
 * lifecycle.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible
import org.jetbrains.anko._FrameLayout

internal class DistributionTypeTextBinder(private val frameLayout: _FrameLayout,
                                          private val fragment: SaleDataFragment) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                // Only 1 becomes 2; every other value, including 2 or an unset 0, becomes 1.
                fragment.distributionType = if ((fragment).distributionType == 1) 2 else 1
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })

        // Type 1 gets the first label, and every other value gets the second.
        val update = {
            if (fragment.distributionType == 1) textView.text = "全国数据"
            else textView.text = "门店数据"
        }

        val properties: List<KProperty0<*>> = listOf(fragment::distributionType)
        // Reading viewLifecycleOwner before the fragment's view exists throws
        // IllegalStateException, so this binder must run after the view is created.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // Sets the text once up front, so it is right before the first LiveData emission arrives.
        update()
        // re-run the update whenever the live data behind a delegated property changes
        for (property in properties) {
            // getDelegate() needs the reference made accessible. The cast assumes that the
            // property is delegated to a KotlinLiveData.
            property.isAccessible = true
            (property.getDelegate() as KotlinLiveData<*>).data.observe(viewLifecycleOwner, Observer<Any?> {
                update()
            })
        }
    }
}
