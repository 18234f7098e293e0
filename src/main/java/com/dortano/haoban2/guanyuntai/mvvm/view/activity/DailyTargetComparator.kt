/*
 * Compares two SaleTrend items by dailyTarget in ascending order.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.pojo.SaleTrend
import java.util.Comparator

class DailyTargetComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val o1value = (o1 as SaleTrend).dailyTarget
        val o2value = (o2 as SaleTrend).dailyTarget
        // Equal targets return 0, so a stable sort keeps their earlier order.
        return compareValues(o1value, o2value)
    }
}
