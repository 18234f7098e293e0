/*
 * Makes the layout visible only while the fragment's distributionType is 1, and GONE for any other
 * value. Each change notification re-reads the type from the fragment and ignores the emitted
 * value.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

internal class NationalLayoutVisibilityObserver(private val lifecycleOwner: LifecycleOwner,
                                                private val layout: LinearLayout,
                                                private val fragment: SaleDataFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        layout.visibility = if (fragment.distributionType == 1) View.VISIBLE else View.GONE
    }
}
