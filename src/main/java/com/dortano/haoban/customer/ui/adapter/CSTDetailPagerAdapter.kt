/*
 * Supplies the four tabs of a customer detail screen. Each tab is a fragment built with the same
 * bottom margin and argument bundle.
 */
package com.dortano.haoban.customer.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dortano.haoban.customer.ui.fm.CSTBasicInfoFm
import com.dortano.haoban.customer.ui.fm.CSTClosetFm
import com.dortano.haoban.customer.ui.fm.CSTConsumeRecordFm
import com.dortano.haoban.customer.ui.fm.CSTRemarkInfoFm

class CSTDetailPagerAdapter(
    fm: FragmentManager,
    bottomMargin: Int,
    extra: Bundle
) : FragmentStatePagerAdapter(fm) {
    companion object {
        val TITLES = arrayOf(
            "基础信息",
            "备注信息",
            "消费记录",
            "顾客衣橱"
        )
    }

    /**
     * All four fragments are created once, in the constructor, in the same order as TITLES.
     * getItem returns these instances rather than building new ones.
     */
    val fms = arrayOf<Any>(
        CSTBasicInfoFm.newInstance(bottomMargin, extra),
        CSTRemarkInfoFm.newInstance(bottomMargin, extra),
        CSTConsumeRecordFm.newInstance(bottomMargin, extra),
        CSTClosetFm.newInstance(bottomMargin, extra)
    )

    override fun getItem(position: Int): Fragment = fms[position] as Fragment

    /**
     * The count comes from TITLES, which has four entries like fms, so every position stays in
     * range for both arrays.
     */
    override fun getCount(): Int = TITLES.size

    override fun getPageTitle(position: Int): CharSequence = TITLES[position]
}
