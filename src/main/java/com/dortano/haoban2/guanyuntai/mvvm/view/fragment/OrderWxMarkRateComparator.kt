/*
 * Sorts ManagementTrendRank rows by orderWxMarkRate, lowest first; compareValues puts a null rate
 * before any number.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.fragment

import com.dortano.haoban2.guanyuntai.pojo.ManagementTrendRank
import kotlin.comparisons.compareValues

class OrderWxMarkRateComparator: Comparator<ManagementTrendRank> {
    override fun compare(p0: ManagementTrendRank, p1: ManagementTrendRank): Int = compareValues(p0.orderWxMarkRate, p1.orderWxMarkRate)
}
