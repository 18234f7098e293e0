/*
 * Keeps the layout visible only while distributionType is 2, and GONE for 1, 0 or any other value.
 * The emitted value is ignored, and the fragment's current type is read on each change.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

internal class StoreLayoutVisibilityObserver(private val lifecycleOwner: LifecycleOwner,
                                             private val layout: LinearLayout,
                                             private val fragment: SaleDataFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        layout.visibility = if (fragment.distributionType == 2) View.VISIBLE else View.GONE
    }
}
