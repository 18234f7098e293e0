/*
 * Compares two SaleTrend items by amountCfee in descending order.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.pojo.SaleTrend
import java.util.Comparator

class AmountCfeeDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val o1value = (o1 as SaleTrend).amountCfee
        val o2value = (o2 as SaleTrend).amountCfee
        // The arguments are swapped: for 3 and 5 the result is positive, so 5 comes first and
        // nulls come last.
        return compareValues(o2value, o1value)
    }
}
