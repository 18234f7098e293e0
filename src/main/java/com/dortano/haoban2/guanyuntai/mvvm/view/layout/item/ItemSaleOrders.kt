/*
 * Builds a horizontal list row of four text columns, added left to right as clerk, correlation
 * rate, guest unit price and discount rate. Each view is kept in a lateinit field and the row in
 * root, so createView must run before the fields are read. The clerk column uses the local
 * textStyle. The other three use itemTextStyle with centered gravity.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.item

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
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ItemSaleOrders: AnkoComponent<Context> {
    lateinit var root: View

    lateinit var clerkView: TextView

    lateinit var unitPriceView: TextView

    lateinit var discountRateView: TextView

    lateinit var guestUnitPriceView: TextView

    lateinit var correlationRateView: TextView

    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            linearLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)

                // Side padding here takes the place of child margins, so the weighted columns
                // share the width inside it.
                horizontalPadding = dimen(R.dimen.size_15)

                orientation = LinearLayout.HORIZONTAL

                clerkView = textView {
                    textStyle()

                }.apply {
                    // Only this column has a fixed height. Because the row wraps its content, this
                    // sets the row height that the matchParent columns below fill.
                    layoutParams = LinearLayout.LayoutParams(0, dimen(R.dimen.size_45), 2f)
                }

                // Params set in apply replace any given while building the view. Equal 2f weights
                // on four columns give each one quarter of the width.
                correlationRateView = textView {
                    itemTextStyle(Gravity.CENTER)
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(0, matchParent, 2f)
                }

                guestUnitPriceView = textView {
                    itemTextStyle(Gravity.CENTER)
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(0, matchParent, 2f)
                }

                discountRateView = textView {
                    itemTextStyle(Gravity.CENTER)
                }.apply {
                    layoutParams = LinearLayout.LayoutParams(0, matchParent, 2f)
                }
            }.apply {
                root = this
            }
        }
    }

    /**
     * Sets vertical centering only, so the clerk text stays against the start edge, unlike the
     * centered columns.
     */
    fun TextView.textStyle() {
        textColorResource = R.color.c1_color

        textSizeDimen = R.dimen.text_t3_14pt

        gravity = Gravity.CENTER_VERTICAL
    }
}
