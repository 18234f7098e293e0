/*
 * Orders MemberDataTrend rows by memberInversionRate descending, because the arguments to
 * compareValues are swapped; null rates therefore come last.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.pojo.MemberDataTrend
import kotlin.comparisons.compareValues

class InversionRateDescendingComparator : Comparator<MemberDataTrend> {
    override fun compare(o: MemberDataTrend, o1: MemberDataTrend): Int {
        return compareValues(o1.memberInversionRate, o.memberInversionRate)
    }
}
