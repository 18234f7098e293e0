/*
 * Orders MemberDataTrend rows by memberInversionRate ascending using compareValues, which ranks a
 * null rate below any non-null one.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.pojo.MemberDataTrend
import kotlin.comparisons.compareValues

class InversionRateComparator : Comparator<MemberDataTrend> {
    override fun compare(o: MemberDataTrend, o1: MemberDataTrend): Int {
        return compareValues(o.memberInversionRate, o1.memberInversionRate)
    }
}
