/*
 * Sets up the trend title when invoked with its TextView. A tap on the frame layout toggles the
 * fragment's saleMode, the title is written for the current mode, and SaleTrendTitleObserver is
 * subscribed to saleMode's live data so later mode changes rewrite the title.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View
import com.dortano.haoban.base.base2.livedata.KotlinLiveData
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible

internal class SaleTrendTitleInitializer(val frameLayout: org.jetbrains.anko._FrameLayout,
                    fragment: SaleDataFragment) : kotlin.jvm.functions.Function1<android.widget.TextView, kotlin.Unit> {
    val fragment: com.dortano.haoban2.goodsCenter.mvvm.view.fragment.SaleDataFragment

    override fun invoke(textView: android.widget.TextView) {
        frameLayout.setOnClickListener { view: View? ->
            fragment.saleMode = if (fragment.saleMode == 1) {
                2
            } else {
                1
            }
        }

        val properties: List<KProperty0<*>> = listOf(SaleModeTitleRef(fragment))
        // Observing with the view lifecycle owner ties the subscription to the fragment's view, so
        // it ends when that view is destroyed.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        if (fragment.saleMode == 1) {
            textView.text = "销售额趋势"
        } else {
            textView.text = "销售量趋势"
        }
        // Refresh the title whenever the live data behind each watched property changes
        for (property in properties) {
            // isAccessible must be set before getDelegate, which fails on an inaccessible
            // property. The delegate is cast to KotlinLiveData, so a property delegated any other
            // way throws.
            property.isAccessible = true
            (property.getDelegate() as KotlinLiveData<*>).data.observe(viewLifecycleOwner,
                    SaleTrendTitleObserver<Any>(viewLifecycleOwner, this, textView))
        }
    }

    init {
        this.fragment = fragment
    }
}
