/*
 * Lays out one sales trend row with the same four-cell shape: createView adds a horizontal
 * LinearLayout of four centred text cells and stores them, with the row, in lateinit fields for
 * later binding.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.item.details

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dortano.haoban2.guanyuntai.R
import com.dortano.haoban2.guanyuntai.mvvm.view.layout.itemTextStyle

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ItemSaleTrend : AnkoComponent<Context> {
    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        root = linearLayout {
            // A wrapContent width with four size_115 cells makes the row exactly 4 × size_115 wide
            // and size_60 tall.
            layoutParams = LinearLayout.LayoutParams(wrapContent, dimen(R.dimen.size_60))

            // Cells appear left to right in this order: amountCfeeView, amountView,
            // dailyTargetView, arriveRateView.
            amountCfeeView = textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(width = dimen(R.dimen.size_115), height = matchParent)

            amountView = textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(width = dimen(R.dimen.size_115), height = matchParent)

            dailyTargetView = textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(width = dimen(R.dimen.size_115), height = matchParent)

            arriveRateView = textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(width = dimen(R.dimen.size_115), height = matchParent)
        }
        root
    }

    /**
     * These references exist only after createView has run, and touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var root: View
    lateinit var amountCfeeView: TextView
    lateinit var amountView: TextView
    lateinit var dailyTargetView: TextView
    lateinit var arriveRateView: TextView
}
