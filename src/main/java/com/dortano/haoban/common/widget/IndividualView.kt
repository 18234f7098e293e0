/*
 * Two-line centred block: a large bold top text sits over a smaller bottom text, and both use the
 * same colour. The init block nests a vertical layout inside this LinearLayout and keeps
 * references to the two text views. The setters update those text views afterwards.
 */
package com.dortano.haoban.common.widget

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dortano.haoban.common.R
import org.jetbrains.anko.dimen
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class IndividualView constructor(context: Context) : LinearLayout(context) {
    private var topText: TextView? = null
    private var bottomText: TextView? = null

    fun setTopText(text: String) {
        topText?.text = text
    }

    fun setBottomText(text: String) {
        bottomText?.text = text
    }


    init {
        // Runs during construction, so both text view fields are set before any setter can be
        // called.
        verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)
            verticalPadding = dimen(R.dimen.size_30)
            topText = textView {
                typeface = Typeface.DEFAULT_BOLD
                textSizeDimen = R.dimen.text_t8_20pt
                textColorResource = R.color.c1_color
                gravity = Gravity.CENTER_HORIZONTAL
            }.lparams(matchParent, wrapContent)
            bottomText = textView {
                gravity = Gravity.CENTER_HORIZONTAL
                textSizeDimen = R.dimen.text_t1_12pt
                textColorResource = R.color.c1_color
            }.lparams(matchParent, matchParent) {
                topMargin = dimen(R.dimen.size_3)
            }
        }
    }
}
