/*
 * Builds one list row as a horizontal LinearLayout of four text columns: clerk, sale amount,
 * target and arrive rate. Each column is saved in a lateinit field as it is made, and the row is
 * saved in root at the end. createView must therefore run before any field is read, or the read
 * throws. Every column shares textStyle for color, size and line limit.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.item

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.dortano.haoban.common.extension.center
import com.dortano.haoban2.guanyuntai.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView

class ItemSaleAmount: AnkoComponent<Context> {
    lateinit var root: View

    lateinit var clerkView: TextView

    lateinit var saleAmountView: TextView

    lateinit var targetView: TextView

    lateinit var arriveRateView: TextView

    override fun createView(ui: AnkoContext<Context>): View {
        return with(ui) {
            linearLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, dimen(R.dimen.size_45))

                orientation = LinearLayout.HORIZONTAL

                clerkView = textView {
                    textStyle()

                    // Zero width with weight 2f on all four columns splits the width equally. For
                    // example, 400px left after the margins gives each column 100px.
                    layoutParams = LinearLayout.LayoutParams(0, matchParent, 2f).apply {
                        marginStart = dimen(R.dimen.size_15)
                    }
                }

                saleAmountView = textView {
                    textStyle()

                    // center() runs after textStyle(), so any gravity it sets replaces the
                    // CENTER_VERTICAL set there.
                    center()

                    layoutParams = LinearLayout.LayoutParams(0, matchParent, 2f)
                }

                targetView = textView {
                    textStyle()

                    center()

                    layoutParams = LinearLayout.LayoutParams(0, matchParent, 2f)
                }

                arriveRateView = textView {
                    textStyle()

                    center()

                    layoutParams = LinearLayout.LayoutParams(0, matchParent, 2f).apply {
                        marginEnd = dimen(R.dimen.size_15)
                    }
                }
            }.apply {
                // Set after the children are built, so root is the same outer row that createView
                // returns.
                root = this
            }
        }
    }

    /**
     * Member extension usable only inside this class. maxLines 2 lets long text wrap onto one
     * extra line.
     */
    fun TextView.textStyle() {
        maxLines = 2

        textColorResource = R.color.c1_color

        textSizeDimen = R.dimen.text_t3_14pt

        gravity = Gravity.CENTER_VERTICAL
    }
}
