/*
 * Builds a 40dp-high frame holding one text view that fills it. The text view is kept in textView
 * so a caller can set the label after createView. The view shows a single start-aligned,
 * vertically centred line.
 */
package com.dortano.haoban2.guanyuntai.mvvm.view.layout.item

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dortano.haoban.base.base2.drawable.selectableItemBackground
import com.dortano.haoban2.guanyuntai.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.*

class ItemRankBy : AnkoComponent<Context> {

    lateinit var textView: TextView

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        frameLayout {
            layoutParams = FrameLayout.LayoutParams(matchParent, dimen(R.dimen.size_40))

            textView = textView {
                textStyle(ui)
            }.lparams(matchParent, matchParent)
        }
    }

    private fun TextView.textStyle(ui: AnkoContext<Context>) {
        // singleLine and maxLines both limit the label to one line, so a long label cannot grow
        // the fixed 40dp row.
        singleLine = true
        maxLines = 1

        // The selectable background goes on the text view, which matches the parent, so touch
        // feedback covers the whole row.
        backgroundDrawable = ui.owner.selectableItemBackground()

        horizontalPadding = dimen(R.dimen.size_15)

        textSizeDimen = R.dimen.text_t3_14pt
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }
}
