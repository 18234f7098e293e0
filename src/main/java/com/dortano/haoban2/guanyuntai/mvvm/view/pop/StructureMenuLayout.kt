/*
 * Builds, with Anko, a fixed-height vertical card: the top half centers a row with a larger middle
 * text between the fixed labels "第" and "名", and the bottom half shows one centered text.
 * createView must run before root, topView or bottomView are read, because these lateinit fields
 * are assigned only while the view tree is built. Callers then set the text of topView and
 * bottomView.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.dortano.haoban2.guanyuntai.R

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class StructureMenuLayout : AnkoComponent<Context> {

    /**
     * Reading this before createView has run throws UninitializedPropertyAccessException.
     */
    lateinit var root: View
    /**
     * Holds the larger middle text between the two labels. It has no text until a caller sets it.
     */
    lateinit var topView: TextView
    lateinit var bottomView: TextView

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        verticalLayout {
            horizontalPadding = dimen(R.dimen.size_20)
            // The width wraps its content and the height is fixed, so the two weight-1 children
            // below split that height equally.
            layoutParams = LinearLayout.LayoutParams(wrapContent, dimen(R.dimen.icon_size_5_75pt)).apply {
                horizontalMargin = dimen(R.dimen.size_5)
            }
            backgroundColorResource = R.color.type_color_F6F7FB
            frameLayout {
                linearLayout {
                    textView {
                        textSizeDimen = R.dimen.text_t1_12pt
                        text = "第"
                    }
                    topView = textView {
                        textColorResource = R.color.main_color_448cfa
                        textSizeDimen = R.dimen.text_t8_20pt
                    }
                    textView {
                        textColorResource = R.color.c1_color
                        textSizeDimen = R.dimen.text_t1_12pt
                        text = "名"
                    }
                }.apply {
                    // Centers the label row inside the frame's half of the card.
                    layoutParams = FrameLayout.LayoutParams(wrapContent, wrapContent).apply {
                        gravity = Gravity.CENTER
                    }
                }
            }.lparams(width = matchParent, height = 0, weight = 1f)

            // Fills the lower half. Its text is left for callers to set.
            bottomView = textView {
                gravity = Gravity.CENTER
                textSizeDimen = R.dimen.text_t2_13pt
            }.apply {
                layoutParams = LinearLayout.LayoutParams(matchParent, 0, 1f)
            }
        }.also { root = it }
    }
}
