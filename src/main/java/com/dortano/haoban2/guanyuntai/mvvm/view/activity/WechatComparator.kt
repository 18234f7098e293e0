/*
 * Sorts MemberDataTrend rows by wechat ascending through compareValues, which ranks a null value
 * below any non-null one.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.activity

import com.dortano.haoban2.guanyuntai.pojo.MemberDataTrend
import kotlin.comparisons.compareValues

class WechatComparator : Comparator<MemberDataTrend> {
    override fun compare(o: MemberDataTrend, o1: MemberDataTrend): Int {
        return compareValues(o.wechat, o1.wechat)
    }
}
