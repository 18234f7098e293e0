/*
 * Builds one row that shows a bold title above a smaller description for a FAB entry. createView
 * lays out the views and stores them in the fields, and bind then fills in their text, so
 * createView must run first or bind changes nothing.
 */
package com.dortano.haoban2.goodsCenter.mvvm.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.dortano.haoban.base.view.adapter.viewHolder.AnkoLayout
import com.dortano.haoban2.goodsCenter.R
import com.dortano.haoban2.goodsCenter.mvvm.entity.FAB
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class ItemFAB : AnkoLayout<FAB> {
    var root: View? = null

    var fabTitle: TextView? = null

    var fabContent: TextView? = null

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        verticalLayout {
            verticalPadding = dimen(R.dimen.size_12)
            lparams(width = matchParent, height = wrapContent)
            verticalLayout {
                // The title sits in a box of fixed height size_24 with a size_5 top margin, and
                // centre-vertical gravity keeps its text centred within that height.
                textView {
                    setTypeface(null, Typeface.BOLD)
                    gravity = Gravity.CENTER_VERTICAL
                    textSizeDimen = R.dimen.text_t3_14pt
                    textColorResource = R.color.c1_color
                }.lparams(width = wrapContent, height = dimen(R.dimen.size_24)) { topMargin = dimen(R.dimen.size_5) }
                    .also { fabTitle = it }
                textView {
                    textSizeDimen = R.dimen.text_t1_12pt
                    textColorResource = R.color.c1_color
                }.also { fabContent = it }
            }
        }.also { root = it }
    }

    override fun bind(data: FAB) {
        fabTitle?.run {
            // A null fabName shows as "--", and the description below uses the same placeholder
            // for a null fabDescribe.
            text = data.fabName ?: "--"
        }

        fabContent?.run {
            text = data.fabDescribe ?: "--"
        }
    }
}
