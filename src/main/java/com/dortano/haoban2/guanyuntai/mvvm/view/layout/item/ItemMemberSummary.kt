/*
 * Builds one fixed-height horizontal row of four text cells and keeps a reference to each cell so
 * a caller can fill in text after createView has run. Every cell has width 0 and weight 2f, so the
 * four split the row equally. The first cell keeps textStyle's vertical centering and gets a start
 * margin. The other three also call center(), and the last one gets an end margin.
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
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.*

class ItemMemberSummary : AnkoComponent<Context> {

    // Like the other lateinit fields, this is assigned only inside createView, so reading it
    // before that call throws.
    lateinit var root: View

    lateinit var clerkView: TextView

    lateinit var newAddView: TextView

    lateinit var posInversionView: TextView

    lateinit var memberInversionView: TextView

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        root = linearLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, dimen(R.dimen.size_45))
            orientation = LinearLayout.HORIZONTAL

            // The width of 0 with weight 2f means the width comes only from the weight. The
            // margins are taken out first: in a 360px row with 15px at each end, each cell gets
            // (360 − 30) / 4 = 82.5px.
            clerkView = textView {
                textStyle()
            }.lparams(0, matchParent, 2f) {
                marginStart = dimen(R.dimen.size_15)
            }
            newAddView = textView {
                textStyle()

                center()
            }.lparams(0, matchParent, 2f)
            posInversionView = textView {
                textStyle()

                center()
            }.lparams(0, matchParent, 2f)
            memberInversionView = textView {
                textStyle()

                center()
            }.lparams(0, matchParent, 2f) {
                marginEnd = dimen(R.dimen.size_15)
            }
        }

        root
    }

    // This is a member extension, so it is only usable inside this class. It runs before center()
    // in each block, so center() is applied after textStyle's gravity.
    fun TextView.textStyle() {
        textColorResource = R.color.c1_color
        textSizeDimen = R.dimen.text_t3_14pt
        gravity = Gravity.CENTER_VERTICAL
    }
}
