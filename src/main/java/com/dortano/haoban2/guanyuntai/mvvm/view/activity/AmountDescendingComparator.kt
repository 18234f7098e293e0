/*
 * Compares two SaleTrend items by amount in descending order.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.pojo.SaleTrend
import java.util.Comparator

class AmountDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val o1value = (o1 as SaleTrend).amount
        val o2value = (o2 as SaleTrend).amount
        // Swapping the arguments reverses compareValues, so larger amounts come first and null
        // amounts sort last.
        return compareValues(o2value, o1value)
    }
}
