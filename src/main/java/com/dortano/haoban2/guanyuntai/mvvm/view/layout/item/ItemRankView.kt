/*
 * Builds a tinted rank card: a vertical block of fixed height whose width follows its content. The
 * top strip centres a row of three text views: a fixed character, then topView, then another fixed
 * character. Below it is bottomView, a centred label. A caller sets topView and bottomView after
 * createView, because both are assigned only there.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.item

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dortano.haoban2.guanyuntai.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.*

class ItemRankView : AnkoComponent<Context> {

    lateinit var root: View

    lateinit var topView: TextView
    lateinit var bottomView: TextView

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        root = verticalLayout {
            horizontalPadding = dimen(R.dimen.size_20)
            verticalPadding = dimen(R.dimen.size_8)

            // These are LinearLayout params with a wrapContent width, so the card widens to its
            // widest child. The 5dp horizontal margin separates neighbouring cards.
            layoutParams = LinearLayout.LayoutParams(wrapContent, dimen(R.dimen.size_65)).apply {
                horizontalMargin = dimen(R.dimen.size_5)
            }

            backgroundColorResource = R.color.type_color_F6F7FB

            // The frame lets the wrap-content inner row be centred by layout gravity within the
            // full-width 28dp strip.
            frameLayout {
                linearLayout {
                    textView {
                        textSizeDimen = R.dimen.text_t1_12pt
                        text = "第"
                    }
                    // This is the only part of the top line not fixed here. Its larger size and
                    // accent colour set the number apart from the surrounding characters.
                    topView = textView {
                        textColorResource = R.color.main_color_448cfa
                        textSizeDimen = R.dimen.text_t8_20pt
                    }
                    textView {
                        textColorResource = R.color.c1_color
                        textSizeDimen = R.dimen.text_t1_12pt
                        text = "名"
                    }
                }.lparams(wrapContent, wrapContent) {
                    gravity = Gravity.CENTER
                }
            }.lparams(matchParent, dimen(R.dimen.size_28))

            // With a full width and centre gravity, the label text is centred across the whole
            // card, not only within its own content.
            bottomView = textView {
                gravity = Gravity.CENTER
                textSizeDimen = R.dimen.text_t2_13pt
            }.lparams(matchParent, dimen(R.dimen.size_18)) {
                topMargin = dimen(R.dimen.size_4)
            }
        }

        root
    }
}
