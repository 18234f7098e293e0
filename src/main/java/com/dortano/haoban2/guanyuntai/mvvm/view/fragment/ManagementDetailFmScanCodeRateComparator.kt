/*
 * Orders ManagementDetail rows by scanCodeAuthenticationRate, lowest first; compareValues places a
 * null rate ahead of any non-null one.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import com.dortano.haoban2.guanyuntai.pojo.ManagementDetail
import kotlin.comparisons.compareValues

class ManagementDetailFmScanCodeRateComparator : Comparator<ManagementDetail> {
    override fun compare(o1: ManagementDetail, o2: ManagementDetail) = compareValues(
            o1.scanCodeAuthenticationRate,
            o2.scanCodeAuthenticationRate
    )
}
