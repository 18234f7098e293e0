/*
 * Orders ManagementDetail rows by orderTagComplatedRate, lowest first; compareValues places a null
 * rate before any non-null one.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import com.dortano.haoban2.guanyuntai.pojo.ManagementDetail
import kotlin.comparisons.compareValues

class ManagementDetailFmOrderTagRateComparator : Comparator<ManagementDetail> {
    override fun compare(o1: ManagementDetail, o2: ManagementDetail) = compareValues(
            o1.orderTagComplatedRate,
            o2.orderTagComplatedRate
    )
}
