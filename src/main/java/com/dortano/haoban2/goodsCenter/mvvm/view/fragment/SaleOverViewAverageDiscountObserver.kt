/*
 * Puts the average discount from the fragment's current response into the view's top text each
 * time this observer is notified.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dortano.haoban.common.widget.IndividualView

/**
 * 平均折扣
 */
class SaleOverViewAverageDiscountObserver<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val view: IndividualView,
  private val fragment: SaleDataFragment
) : Observer<Any?> {


  /**
   * The argument t is ignored and fragment.response is read at call time, so the fragment has to
   * hold the new response before observers are notified, or the old value is shown.
   */
  override fun onChanged(t: Any?) {
    // Shows "--" when the response or its averageDiscount is null.
    view.setTopText(fragment.response?.averageDiscount ?: "--")
  }
}
