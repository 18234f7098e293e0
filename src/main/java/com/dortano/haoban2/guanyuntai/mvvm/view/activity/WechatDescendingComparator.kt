/*
 * Sorts MemberDataTrend rows by wechat descending by passing the second row first to
 * compareValues, so nulls end last.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.pojo.MemberDataTrend
import kotlin.comparisons.compareValues

class WechatDescendingComparator : Comparator<MemberDataTrend> {
    override fun compare(o: MemberDataTrend, o1: MemberDataTrend): Int {
        return compareValues(o1.wechat, o.wechat)
    }
}
