/*
 * Compares two SaleTrend items by dailyTarget in descending order.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.pojo.SaleTrend
import java.util.Comparator

class DailyTargetDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val o1value = (o1 as SaleTrend).dailyTarget
        val o2value = (o2 as SaleTrend).dailyTarget
        // With the arguments reversed, targets 100 and 200 give a positive result, which puts 200
        // first.
        return compareValues(o2value, o1value)
    }
}
