/*
 * Sorts MemberDataTrend rows by newAdd ascending through compareValues, which ranks a null value
 * below any non-null one.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.pojo.MemberDataTrend
import kotlin.comparisons.compareValues

class NewAddComparator : Comparator<MemberDataTrend> {
    override fun compare(o: MemberDataTrend, o1: MemberDataTrend): Int {
        return compareValues(o.newAdd, o1.newAdd)
    }
}
