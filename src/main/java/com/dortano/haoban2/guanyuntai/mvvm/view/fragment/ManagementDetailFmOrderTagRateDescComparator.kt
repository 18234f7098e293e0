/*
 * Orders ManagementDetail rows by orderTagComplatedRate, highest first, by swapping the
 * compareValues arguments, so a null rate sorts last.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import com.dortano.haoban2.guanyuntai.pojo.ManagementDetail
import kotlin.comparisons.compareValues

class ManagementDetailFmOrderTagRateDescComparator : Comparator<ManagementDetail> {
    override fun compare(o1: ManagementDetail, o2: ManagementDetail) = compareValues(
            o2.orderTagComplatedRate,
            o1.orderTagComplatedRate
    )
}
