/*
 * Orders ManagementDetail rows by orderMarkRate, highest first, by swapping the arguments, so a
 * null rate sorts last.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import com.dortano.haoban2.guanyuntai.pojo.ManagementDetail
import kotlin.comparisons.compareValues

class ManagementDetailFmOrderMarkRateDescComparator : Comparator<ManagementDetail> {
    override fun compare(o1: ManagementDetail, o2: ManagementDetail) = compareValues(
            o2.orderMarkRate,
            o1.orderMarkRate
    )
}
