/*
 * Builds a clickable row that fills the width, holding one 55 high text view for a brand name
 * centred vertically. The root is kept in rootView and the text view in brandName, so the caller
 * can set the text and click handling after createView. Both fields stay unset until createView
 * runs.
 */
package com.dortano.haoban.daily.mvvm.view.layout.item

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dortano.haoban.base.base2.drawable.selectableItemBackground
import com.dortano.haoban.daily.R
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dimen
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ItemCompetitorLayout : AnkoComponent<Context> {
    lateinit var rootView: View

    lateinit var brandName: TextView

    override fun createView(ui: AnkoContext<Context>): View {
        rootView = with(ui) {
            frameLayout {
                backgroundDrawable = ui.owner.selectableItemBackground()
                isClickable = true
                // The root frame gets its layout params set directly: full width, with its height
                // wrapping the 55 high text view.
                layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)

                brandName = textView {
                    textSizeDimen = R.dimen.text_t6_17pt
                    gravity = Gravity.CENTER_VERTICAL
                }.lparams(width = matchParent, height = dimen(R.dimen.size_55))
            }
        }
        return rootView
    }
}
