/*
 * Sorts ManagementTrendRank rows by orderTagComplatedRate, highest first; the swapped arguments
 * make null rates sort last, so rates 0.2, null, 0.5 come out as 0.5, 0.2, null.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import com.dortano.haoban2.guanyuntai.pojo.ManagementTrendRank
import kotlin.comparisons.compareValues

class OrderTagComplatedRateDescendingComparator: Comparator<ManagementTrendRank> {
    override fun compare(p0: ManagementTrendRank, p1: ManagementTrendRank): Int = compareValues(p1.orderTagComplatedRate, p0.orderTagComplatedRate)
}
