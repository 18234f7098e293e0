/*
 * Builds one table row of order detail figures: createView adds a horizontal LinearLayout of four
 * centred, equal-width text cells and keeps them in lateinit fields, so a caller can set their
 * texts after the view is created.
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

class ItemSaleOrdersDetail : AnkoComponent<Context> {

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        root = linearLayout {
            // Width wraps the children, so the row is four size_115 cells wide, and each cell
            // matches the fixed size_60 height.
            layoutParams = LinearLayout.LayoutParams(wrapContent, dimen(R.dimen.size_60))

            // Children are added left to right in the order they are declared, which sets the
            // column order on screen.
            correlationRateView = textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(width = dimen(R.dimen.size_115), height = matchParent)

            guestUnitPriceView = textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(width = dimen(R.dimen.size_115), height = matchParent)

            unitPriceView = textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(width = dimen(R.dimen.size_115), height = matchParent)

            discountRateView = textView {
                itemTextStyle(Gravity.CENTER)
            }.lparams(width = dimen(R.dimen.size_115), height = matchParent)
        }
        root
    }

    /**
     * All fields are set only inside createView. Reading one earlier throws
     * UninitializedPropertyAccessException, and a second call replaces them with the new views.
     */
    lateinit var root: View
    lateinit var correlationRateView: TextView
    lateinit var guestUnitPriceView: TextView
    lateinit var unitPriceView: TextView
    lateinit var discountRateView: TextView
}
