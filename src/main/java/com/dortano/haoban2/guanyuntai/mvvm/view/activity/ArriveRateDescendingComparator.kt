/*
 * Compares two SaleTrend items by arriveRate in descending order.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.pojo.SaleTrend
import java.util.Comparator

class ArriveRateDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val o1value = (o1 as SaleTrend).arriveRate
        val o2value = (o2 as SaleTrend).arriveRate
        // For rates 8 and 5 this computes compareValues(5, 8), which is negative, so 8 sorts
        // ahead.
        return compareValues(o2value, o1value)
    }
}
